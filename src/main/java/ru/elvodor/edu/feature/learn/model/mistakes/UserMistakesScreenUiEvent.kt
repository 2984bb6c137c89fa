/*
 * Mistakes-screen actions: answering a question by its IDs, or opening a media explanation URL.
 */
package ru.elvodor.edu.feature.learn.model.mistakes

sealed interface UserMistakesScreenUiEvent {
    data class AnswerClick(val questionID: Int, val answerID: Int) : UserMistakesScreenUiEvent
    data class MediaExplanationClick(val url: String) : UserMistakesScreenUiEvent
}
