/*
 * Immutable snapshot of the attestation result screen: answered questions with the user's answers,
 * correct answers and explanations wrapped as maps, plus progress and snackbar state.
 */
package ru.elvodor.edu.feature.learn.model.attestation.result

import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers

/**
 * All fields default, so the no-argument constructor yields an empty, idle state; changes go
 * through copy.
 */
data class AttestationResultScreenUiState(
    val answeredQuestions: List<TestQuestion> = emptyList(),
    val testUserAnswers: TestUserAnswers = TestUserAnswers(value = mapOf()),
    val testCorrectAnswers: TestCorrectAnswers = TestCorrectAnswers(value = mapOf()),
    val testExplanations: TestExplanations = TestExplanations(value = mapOf()),
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState()
)
