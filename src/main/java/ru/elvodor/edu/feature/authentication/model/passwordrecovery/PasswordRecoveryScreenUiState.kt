/*
 * Immutable recovery-screen state; its defaults mean an empty email, no progress and no success
 * dialog showing.
 */
package ru.elvodor.edu.feature.authentication.model.passwordrecovery

import ru.elvodor.edu.core.ui.model.SnackbarState

data class PasswordRecoveryScreenUiState(
  val email: String = "",
  val showProgress: Boolean = false,
  val showSuccessDialog: Boolean = false,
  val snackbarState: SnackbarState = SnackbarState(),
)
