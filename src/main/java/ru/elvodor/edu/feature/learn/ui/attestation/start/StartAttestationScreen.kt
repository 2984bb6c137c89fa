/*
 * Shows the screen that starts an attestation or test. The route reads view model state with
 * lifecycle awareness and hands it to a stateless screen. That screen either shows a loading
 * screen, or builds the information text and a button whose click goes back to the view model as a
 * UI event. When the state asks for it, a snackbar error is raised alongside either branch. Three
 * previews render the same layout with the intermediate, final and GAI test strings.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.component.card.InformationCard
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.model.attestation.start.StartAttestationScreenUiEvent
import ru.elvodor.edu.feature.learn.model.attestation.start.StartAttestationScreenUiState

/**
 * Entry point for navigation; the view model comes from Koin unless one is passed in, and its
 * onUiEvent is handed down as the event callback.
 */
@Composable
internal fun StartAttestationRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    model: StartAttestationViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not collected while the screen is in the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    StartAttestationScreen(
        onShowSnackbar = onShowSnackbar,
        state = state,
        onUiEvent = model::onUiEvent
    )
}

@Composable
private fun StartAttestationScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: StartAttestationScreenUiState,
    onUiEvent: (StartAttestationScreenUiEvent) -> Unit,
) {
    // LaunchedEffect keyed on Unit runs once when this block enters composition, so recompositions
    // while showSnackbar stays true do not show the message again; a new snackbar needs the flag
    // to go false and then true.
    if (state.snackbarState.showSnackbar) {
        // Resolved here rather than inside the effect because stringResource is composable and
        // cannot be called from the coroutine.
        val errorMessage = stringResource(state.snackbarState.data.text)
        LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
        }
    }
    if (state.showProgress) {
        LoadingScreen()
    } else {
        // Both texts come from resource ids held in state, so one layout serves every attestation
        // type the view model picks.
        val buttonText = stringResource(state.buttonTextRes)
        val informationText = stringResource(state.informationTextRes)
        // The information text takes the action name and the previous GAI test result
        val text = String.format(
            informationText,
            buttonText,
            state.previousGaiTestSuccessPercent
        )
        // This call resolves to the overload taking text, buttonText and onClick, not back to this
        // function.
        StartAttestationScreen(
            text = text,
            buttonText = buttonText,
            onClick = {
                onUiEvent(StartAttestationScreenUiEvent.RunAttestationClicked)
            }
        )
    }
}

/**
 * Stateless layout shared by the runtime screen and the previews; it only renders the given
 * strings and forwards clicks.
 */
@Composable
internal fun StartAttestationScreen(
    text: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    // Padding comes before fillMaxSize, so the column fills the screen while its children sit 16
    // dp in from each side.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InformationCard(
            text = text
        )
        FilledTonalButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        ) {
            Text(buttonText)
        }
    }
}

/**
 * Fills the information text with the intermediate action name and 0 as the percent, in the same
 * argument order the runtime String.format uses.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun StartIntermediateAttestationScreenPreview() {
    ElvodorTheme {
        StartAttestationScreen(
            text = stringResource(
                id = R.string.attestation_information,
                stringResource(id = R.string.start_intermediate_attestation),
                0
            ),
            buttonText = stringResource(
                id = R.string.start_intermediate_attestation
            ),
            onClick = {}
        )
    }
}

/**
 * Same layout as the intermediate preview, with the final attestation name as both the format
 * argument and the button label.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun StartFinalAttestationScreenPreview() {
    ElvodorTheme {
        StartAttestationScreen(
            text = stringResource(
                id = R.string.attestation_information,
                stringResource(id = R.string.start_final_attestation),
                0
            ),
            buttonText = stringResource(
                id = R.string.start_final_attestation
            ),
            onClick = {}
        )
    }
}

/**
 * Uses the GAI test information text with the start testing label and 100 as the percent value.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun StartGaiTestScreenPreview() {
    ElvodorTheme {
        StartAttestationScreen(
            text = stringResource(
                id = R.string.gai_test_information,
                stringResource(id = R.string.start_testing),
                100
            ),
            buttonText = stringResource(
                id = R.string.start_testing
            ),
            onClick = {}
        )
    }
}
