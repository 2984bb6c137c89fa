/*
 * Topic screen state: the selected section, theory and video cards, test questions, answer,
 * correct-answer and explanation maps, a progress flag and snackbar state. With every default it
 * is an empty screen on THEORY without progress.
 */
package ru.elvodor.edu.feature.learn.model.topics

import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers

data class TopicScreenUiState constructor(
    val selectedSection: TopicScreenSection = TopicScreenSection.THEORY,
    val theoryCards: List<TopicCard> = emptyList(),
    val videoCards: List<TopicCard> = emptyList(),
    val testQuestions: List<TestQuestion> = emptyList(),
    val testUserAnswers: TestUserAnswers = TestUserAnswers(emptyMap()),
    val testCorrectAnswers: TestCorrectAnswers = TestCorrectAnswers(emptyMap()),
    val testExplanations: TestExplanations = TestExplanations(emptyMap()),
    val lastAnsweredQuestionIndex: Int = 0,
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
)
