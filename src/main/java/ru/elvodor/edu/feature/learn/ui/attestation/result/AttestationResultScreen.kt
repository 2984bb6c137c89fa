/*
 * Shows the results of an attestation as a read-only review of the answered questions. The route
 * collects the view model's state with lifecycle awareness and passes it to a stateless screen,
 * along with the view model's event handler. The screen turns a system back press into an exit
 * event and shows a one-shot snackbar when the state asks for it. It shows a loading screen until
 * the answered questions arrive, then a pager of questions, answers and explanations.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.result

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.feature.learn.model.attestation.result.AttestationResultScreenUiEvent
import ru.elvodor.edu.feature.learn.model.attestation.result.AttestationResultScreenUiState
import ru.elvodor.edu.feature.learn.ui.components.QuestionsPager

@Composable
fun AttestationResultRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: AttestationResultViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, so no state updates are applied to a
    // screen that is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    AttestationResultScreen(
        onShowSnackbar = onShowSnackbar,
        state = uiState,
        onUiEvent = viewModel::onUiEvent
    )
}

@Composable
private fun AttestationResultScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: AttestationResultScreenUiState,
    onUiEvent: (AttestationResultScreenUiEvent) -> Unit,
) {
    // The back press is routed through the view model so that leaving clears the back stack,
    // instead of the default pop back to the attestation.
    BackHandler {
        onUiEvent(AttestationResultScreenUiEvent.ExitAttestationResult)
    }

    if (state.snackbarState.showSnackbar) {
        val errorMessage = stringResource(state.snackbarState.data.text)
        // The key is Unit, so the snackbar is launched once while this branch stays in
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
        }
    }

    // Both conditions are needed: after the view model sets showProgress to false, an empty
    // answered list goes to the pager with zero questions instead of loading forever.
    if (state.answeredQuestions.isEmpty() && state.showProgress) {
        LoadingScreen()
    } else {
        QuestionsPager(
            questions = state.answeredQuestions,
            userAnswers = state.testUserAnswers.value,
            correctAnswers = state.testCorrectAnswers.value,
            explanations = state.testExplanations.value,
            // Answers are read-only on the result screen
            onAnswerClick = { _, _ -> }
        )
    }
}
