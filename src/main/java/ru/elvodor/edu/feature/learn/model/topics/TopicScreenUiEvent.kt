/*
 * Topic screen events: section switches, answer picks, and taps opening a video or media
 * explanation.
 */
package ru.elvodor.edu.feature.learn.model.topics

sealed interface TopicScreenUiEvent {
    data object VideoSectionClicked : TopicScreenUiEvent
    data object TheorySectionClicked : TopicScreenUiEvent
    data object TestSectionClicked : TopicScreenUiEvent
    data class AnswerClicked(val questionID: Int, val answerID: Int) : TopicScreenUiEvent
    /**
     * Both url payloads may be null.
     */
    data class VideoClicked(val url: String?) : TopicScreenUiEvent
    data class MediaExplanationClicked(val url: String?) : TopicScreenUiEvent
}
