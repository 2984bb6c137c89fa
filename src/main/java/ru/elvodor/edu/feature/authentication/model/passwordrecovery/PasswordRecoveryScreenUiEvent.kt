package ru.elvodor.edu.feature.authentication.model.passwordrecovery

/**
 * Sealed, so handlers matching on these recovery-screen events must cover every case.
 */
sealed interface PasswordRecoveryScreenUiEvent {

  data class EmailChanged(val email: String) : PasswordRecoveryScreenUiEvent

  data object SendClicked : PasswordRecoveryScreenUiEvent

  data object SuccessDialogDismissClicked : PasswordRecoveryScreenUiEvent

  data object SnackbarShown : PasswordRecoveryScreenUiEvent
}
