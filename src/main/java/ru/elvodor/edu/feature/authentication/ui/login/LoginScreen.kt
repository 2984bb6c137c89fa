/*
 * Renders the login form from a single LoginScreenUiState and reports every user action back as a
 * LoginScreenUiEvent. LoginRoute collects the view model's state and passes the state and an event
 * callback to LoginScreen, which keeps no state of its own. Fields, buttons and the password
 * toggle only send events. Any change the view model makes comes back as new state and recomposes
 * the screen. Feedback takes three forms: a progress dialog, an error card with the fields marked
 * as errors, and a one-shot snackbar whose end is reported back through SnackbarShown.
 */
package ru.elvodor.edu.feature.authentication.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.authentication.model.login.LoginScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.login.LoginScreenUiState

/**
 * Connects the view model to the stateless LoginScreen, so previews can call LoginScreen directly
 * with fixed state and no-op callbacks.
 */
@Composable
internal fun LoginRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: LoginViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, so state is not gathered while
    // the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembering the method reference, keyed on the view model, keeps one stable lambda across
    // recompositions; a new one is made only if a different view model instance is passed.
    val onUiEvent: (LoginScreenUiEvent) -> Unit = remember(viewModel) { viewModel::onUiEvent }

    LoginScreen(onShowSnackbar, uiState, onUiEvent)
}

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun LoginScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    uiState: LoginScreenUiState,
    onUiEvent: (LoginScreenUiEvent) -> Unit,
) {
    // The dialog stays composed for as long as showProgress is true and goes away on the first
    // recomposition after the flag is cleared.
    if (uiState.showProgress) {
        ProgressIndicatorDialog()
    }

    if (uiState.snackbarState.showSnackbar) {
        // The string is resolved here, in composition, because stringResource is composable and
        // cannot be called inside the LaunchedEffect coroutine.
        val errorMessage = stringResource(uiState.snackbarState.data.text)
        // Keyed on Unit, so the snackbar shows once while showSnackbar stays true; once it is gone
        // the flag is cleared, so the next failure shows it again.
        LaunchedEffect(key1 = Unit) {
            // onShowSnackbar suspends, so SnackbarShown is sent only after it returns; its Boolean
            // result is ignored.
            onShowSnackbar(
                errorMessage,
            )
            onUiEvent(LoginScreenUiEvent.SnackbarShown)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The single flag isLoginErrorOccurred drives both this card and isError on both text
        // fields, so the whole form turns to its error look at once.
        if (uiState.isLoginErrorOccurred) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors().copy(containerColor = MaterialTheme.colorScheme.errorContainer),
                shape = RoundedCornerShape(20.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "Проверьте корректность введенных данных",
                        color = MaterialTheme.colorScheme.onErrorContainer,
                    )
                }
            }
        }

        // This is a controlled field: it shows uiState.email, so typed text appears only after the
        // view model writes the new value into state.
        OutlinedTextField(
            value = uiState.email,
            onValueChange = { onUiEvent(LoginScreenUiEvent.EmailChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Логин") },
            isError = uiState.isLoginErrorOccurred,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            shape = RoundedCornerShape(16.dp),
            maxLines = 1,
        )
        OutlinedTextField(
            value = uiState.password,
            onValueChange = { onUiEvent(LoginScreenUiEvent.PasswordChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Пароль") },
            trailingIcon = {
                IconButton(
                    onClick = { onUiEvent(LoginScreenUiEvent.PasswordVisibilityClicked) },
                ) {
                    // The icon and the visual transformation below both read isPasswordVisible, so
                    // they cannot fall out of step.
                    val visibilityVector =
                        if (uiState.isPasswordVisible) {
                            AppIcons.Visibility
                        } else {
                            AppIcons.VisibilityOff
                        }
                    // The content description is null, so accessibility services get no label for
                    // this toggle.
                    Icon(visibilityVector, null)
                }
            },
            isError = uiState.isLoginErrorOccurred,
            visualTransformation = if (uiState.isPasswordVisible) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            shape = RoundedCornerShape(16.dp),
            maxLines = 1,
        )
        // Sends only the event; validation, the progress flag and the error state all come back
        // through uiState.
        FilledTonalButton(
            onClick = { onUiEvent(LoginScreenUiEvent.LoginClicked) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
        ) {
            Text(
                text = "вход",
            )
        }

        OutlinedButton(
            onClick = { onUiEvent(LoginScreenUiEvent.PasswordRecoveryClicked) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
        ) {
            Text("Забыли пароль")
        }
        // Inside the Column this weighted spacer takes all leftover height, which pushes the
        // registration button to the bottom of the screen.
        Spacer(Modifier.weight(1.0f))
        FilledTonalButton(
            onClick = { onUiEvent(LoginScreenUiEvent.RegistrationClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
        ) {
            Text("Регистрация")
        }
        Spacer(Modifier.height(8.dp))
    }
}


/**
 * Renders the form from default state in both dark and light themes; the callbacks do nothing, and
 * onShowSnackbar returns false.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun LoginScreenSuccessPreview() {
    ElvodorTheme {
        val uiState = LoginScreenUiState()
        LoginScreen(
            onShowSnackbar = { false },
            uiState = uiState,
            onUiEvent = { },
        )
    }
}

/**
 * Passes showProgress = true, so this preview draws the progress dialog over an otherwise default
 * form.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun LoginScreenErrorPreview() {
    ElvodorTheme {
        LoginScreen(
            onShowSnackbar = { false },
            uiState = LoginScreenUiState(showProgress = true),
            onUiEvent = { },
        )
    }
}
