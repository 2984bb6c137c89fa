/*
 * Snapshot of the mistakes screen: the questions, plus the user answers, correct answers and
 * explanations, each wrapped around a map, alongside progress and snackbar state.
 */
package ru.elvodor.edu.feature.learn.model.mistakes

import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers

/**
 * Every default is empty, so a fresh instance shows no questions, no progress indicator and a
 * default snackbar.
 */
data class UserMistakesScreenUiState(
    val testQuestions: List<TestQuestion> = listOf(),
    val testUserAnswers: TestUserAnswers = TestUserAnswers(emptyMap()),
    val testCorrectAnswers: TestCorrectAnswers = TestCorrectAnswers(emptyMap()),
    val testExplanations: TestExplanations = TestExplanations(emptyMap()),
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
)
