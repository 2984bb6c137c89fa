/*
 * Immutable snapshot of what the running-attestation screen shows: timer text, questions, the
 * user's answers, correct answers and explanations, the status, and progress and snackbar flags.
 * The defaults describe a running attestation with nothing loaded.
 */
package ru.elvodor.edu.feature.learn.model.attestation.running

import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers

/**
 * As a data class it gets copy, so one field can be replaced while the others carry over
 * unchanged.
 */
data class RunningAttestationScreenUiState(
    val timer: String = "",
    val testQuestions: List<TestQuestion> = emptyList(),
    val testUserAnswers: TestUserAnswers = TestUserAnswers(emptyMap()),
    val testCorrectAnswers: TestCorrectAnswers = TestCorrectAnswers(emptyMap()),
    val testExplanations: TestExplanations = TestExplanations(emptyMap()),
    val attestationStatus: AttestationStatus = AttestationStatus.RUNNING,
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState()
)
