/*
 * Shows a running attestation from a state flow. The route collects the view model's UI state and
 * passes it, with the view model's event handler, to a stateless screen. The screen turns that
 * state into a one-shot snackbar, a finished dialog for a passed or failed status, and a full
 * loading screen until questions exist. After that it shows the countdown above the question
 * pager, with a progress dialog on top while a request runs. User actions go back only as
 * RunningAttestationScreenUiEvent values.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.running

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.model.attestation.running.AttestationStatus
import ru.elvodor.edu.feature.learn.model.attestation.running.RunningAttestationScreenUiEvent
import ru.elvodor.edu.feature.learn.model.attestation.running.RunningAttestationScreenUiState
import ru.elvodor.edu.feature.learn.ui.attestation.AttestationFinishedDialog
import ru.elvodor.edu.feature.learn.ui.components.QuestionsPager

@Composable
fun RunningAttestationRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: RunningAttestationViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, so timer ticks are not collected
    // while the screen is hidden.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    RunningAttestationScreen(
        onShowSnackbar = onShowSnackbar,
        state = state,
        onUiEvent = viewModel::onUiEvent
    )
}

@Composable
private fun RunningAttestationScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: RunningAttestationScreenUiState,
    onUiEvent: (RunningAttestationScreenUiEvent) -> Unit
) {
    // The text is resolved outside the effect because stringResource is composable. Keying the
    // effect on Unit launches it once each time this branch enters composition, not on every
    // recomposition while the flag stays true.
    if (state.snackbarState.showSnackbar) {
        val errorMessage = stringResource(state.snackbarState.data.text)
        LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
        }
    }

    // PASSED and FAILED share one dialog and the same two events and differ only in title; RUNNING
    // shows neither dialog.
    if (state.attestationStatus == AttestationStatus.PASSED) {
        AttestationFinishedDialog(
            onAttestationResultClick = { onUiEvent(RunningAttestationScreenUiEvent.AttestationResultClicked) },
            onAttestationExitClick = { onUiEvent(RunningAttestationScreenUiEvent.ExitAttestationClicked) },
            title = stringResource(R.string.attestation_passed)
        )
    }

    if (state.attestationStatus == AttestationStatus.FAILED) {
        AttestationFinishedDialog(
            onAttestationResultClick = { onUiEvent(RunningAttestationScreenUiEvent.AttestationResultClicked) },
            onAttestationExitClick = { onUiEvent(RunningAttestationScreenUiEvent.ExitAttestationClicked) },
            title = stringResource(R.string.attestation_failed)
        )
    }

    // The full loading screen appears only before the first questions arrive, because the view
    // model starts with showProgress true and an empty list. Once questions exist, progress shows
    // as a dialog over them.
    if (state.testQuestions.isEmpty() && state.showProgress) {
        LoadingScreen()
    } else {
        if (state.showProgress)
            ProgressIndicatorDialog()

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // state.timer is the minutes:seconds text the view model writes on each one-second
            // tick.
            Text(
                text = stringResource(
                    R.string.time_left_until_the_end_of_attestation,
                    state.timer
                ),
                style = MaterialTheme.typography.titleMedium,
            )

            // The pager reports answerID first and questionID second, and the lambda swaps them
            // into the event's questionID, answerID order.
            QuestionsPager(
                questions = state.testQuestions,
                userAnswers = state.testUserAnswers.value,
                correctAnswers = state.testCorrectAnswers.value,
                explanations = state.testExplanations.value,
                onAnswerClick = { answerID, questionID ->
                    onUiEvent(
                        RunningAttestationScreenUiEvent.AnswerClicked(
                            questionID,
                            answerID
                        )
                    )
                },
            )
        }
    }
}


@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun RunningAttestationScreenPreview() {
    ElvodorTheme {
        RunningAttestationScreen(
            onShowSnackbar = { true },
            state = RunningAttestationScreenUiState(),
            onUiEvent = {}
        )
    }
}
