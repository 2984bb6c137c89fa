/*
 * Renders the password recovery screen from a view model's state and sends user actions back as UI
 * events. The route gets the view model, collects its state and hands both to a stateless screen.
 * The screen draws a progress dialog, a one-shot snackbar and a success dialog according to flags
 * in the state. It always shows an info card, an email field and a send button. Previews render
 * the screen with default state and the dialog on its own.
 */
package ru.elvodor.edu.feature.authentication.ui.passwordrecovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.component.dialog.InformationDialog
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.authentication.R
import ru.elvodor.edu.feature.authentication.model.passwordrecovery.PasswordRecoveryScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.passwordrecovery.PasswordRecoveryScreenUiState

/**
 * The view model arrives through the parameter named modifier and defaults to one from
 * koinViewModel, so callers and tests can pass their own.
 */
@Composable
internal fun PasswordRecoveryRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    modifier: PasswordRecoveryViewModel = koinViewModel<PasswordRecoveryViewModel>(),
) {
    // Collection pauses while the lifecycle is below its active state, so state changes made in
    // the background are picked up on return.
    val uiState by modifier.uiState.collectAsStateWithLifecycle()

    // The screen gets only a function reference, never the view model itself, which lets the
    // previews pass a no-op handler.
    PasswordRecoveryScreen(
        onShowSnackbar = onShowSnackbar,
        uiState = uiState,
        onEvent = modifier::onUiEvent,
    )
}

/**
 * Holds no state of its own: everything it shows comes from uiState, and every action leaves
 * through onEvent.
 */
@Composable
private fun PasswordRecoveryScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    uiState: PasswordRecoveryScreenUiState,
    onEvent: (PasswordRecoveryScreenUiEvent) -> Unit,
) {
    // The dialog stays up for as long as the view model keeps showProgress set.
    if (uiState.showProgress) {
        ProgressIndicatorDialog()
    }

    if (uiState.snackbarState.showSnackbar) {
        // Resolved here because stringResource is composable and cannot be called inside the
        // effect's coroutine.
        val errorMessage = stringResource(uiState.snackbarState.data.text)
            // Keyed on Unit, so the snackbar is shown once each time this branch enters
            // composition. Once it is gone the flag is cleared, so the next failure shows it again.
            LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
            // Sent only after the suspending onShowSnackbar call returns, and its Boolean result
            // is ignored.
            onEvent(PasswordRecoveryScreenUiEvent.SnackbarShown)
        }
    }

    // Dismissing only sends an event, so the dialog stays visible until the view model clears
    // showSuccessDialog.
    if (uiState.showSuccessDialog) {
        SuccessPasswordRecoveryDialog(
            onDismiss = { onEvent(PasswordRecoveryScreenUiEvent.SuccessDialogDismissClicked) },
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors().copy(
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            )
        ) {
            Text(
                text = stringResource(R.string.recover_password_info),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)
            )
        }

        // The field is controlled: each keystroke is sent as EmailChanged, and the text shown only
        // changes once uiState.email comes back updated.
        OutlinedTextField(
            value = uiState.email,
            onValueChange = { onEvent(PasswordRecoveryScreenUiEvent.EmailChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.email)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, keyboardType = KeyboardType.Email),
            maxLines = 1,
            shape = RoundedCornerShape(16.dp),
        )

        // SendClicked carries no email, so the view model has to use the address it already holds
        // in its state.
        FilledTonalButton(
            onClick = { onEvent(PasswordRecoveryScreenUiEvent.SendClicked) },
            shape = RoundedCornerShape(16.dp),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp)
        ){
            Text(
                text = stringResource(R.string.send),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Shows InformationDialog with fixed title and text resources and passes dismissal straight
 * through.
 */
@Composable
private fun SuccessPasswordRecoveryDialog(
    onDismiss: () -> Unit,
) {
    InformationDialog(
        onDismiss = onDismiss,
        title = stringResource(id = R.string.success_password_recovery_title),
        text = stringResource(id = R.string.success_password_recovery_text),
    )
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun PasswordRecoveryScreenPreview(){
    // A default PasswordRecoveryScreenUiState is used here, so the preview shows the screen
    // without any of the flag-driven dialogs the state controls.
    ElvodorTheme {
        PasswordRecoveryScreen(
            onShowSnackbar = { false },
            uiState = PasswordRecoveryScreenUiState(),
            onEvent = {},
        )
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun SuccessPasswordRecoveryDialogPreview() {
    ElvodorTheme {
        // Previewed separately because the screen preview's default state never sets
        // showSuccessDialog.
        SuccessPasswordRecoveryDialog(
            onDismiss = {},
        )
    }
}
