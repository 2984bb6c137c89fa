/*
 * Holds the password recovery screen's state in one StateFlow and changes it in response to UI
 * events. Each event goes through onUiEvent to a small updater that copies the current state with
 * one or two fields changed. Sending starts an IO coroutine that turns on progress, asks the
 * repository for a new password for the email held in state, then turns progress off and either
 * opens the success dialog or sets the unknown-error snackbar. The UI must send SnackbarShown and
 * the dismiss event to clear the snackbar and close the dialog again.
 */
package ru.elvodor.edu.feature.authentication.ui.passwordrecovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.LazyString
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.authentication.model.passwordrecovery.PasswordRecoveryScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.passwordrecovery.PasswordRecoveryScreenUiState

class PasswordRecoveryViewModel(
    private val authenticationRepository: AuthenticationRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PasswordRecoveryScreenUiState())
    /**
     * Read-only view of the state for the UI.
     */
    val uiState: StateFlow<PasswordRecoveryScreenUiState> get() = _uiState

    fun onUiEvent(event: PasswordRecoveryScreenUiEvent) = when (event) {
        is PasswordRecoveryScreenUiEvent.EmailChanged -> updateEmail(event.email)
        PasswordRecoveryScreenUiEvent.SendClicked -> sendPasswordRecoveryRequest()
        PasswordRecoveryScreenUiEvent.SuccessDialogDismissClicked -> hideSuccessDialog()
        // Resets the snackbar to a default SnackbarState so the UI no longer holds the error it
        // has already shown.
        PasswordRecoveryScreenUiEvent.SnackbarShown -> _uiState.update { it.copy(snackbarState = SnackbarState()) }
    }

    private fun updateEmail(email: String) {
        _uiState.update { it.copy(email = email) }
    }

    private fun sendPasswordRecoveryRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            // update applies each copy atomically, so changes from this IO coroutine and from
            // event calls on other threads are not lost.
            _uiState.update { it.copy(showProgress = true) }
            // The email is read once, as the request starts; edits made while it runs do not
            // affect it.
            when (authenticationRepository.getNewPassword(_uiState.value.email)) {
                is NetworkResult.Success -> {
                    _uiState.update {
                        it.copy(
                            showProgress = false,
                            showSuccessDialog = true,
                        )
                    }
                }

                is NetworkResult.HttpRequestError,
                is NetworkResult.NetworkProviderError,
                -> {
                    // Both failure kinds log the same fixed message and set the same snackbar.
                    Logger.e(PasswordRecoveryViewModel::class.qualifiedName, LazyString { "Failed to get new password." })
                    _uiState.update {
                        it.copy(
                            showProgress = false,
                            snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                        )
                    }
                }
            }
        }
    }

    private fun hideSuccessDialog() {
        _uiState.update { it.copy(showSuccessDialog = false) }
    }
}
