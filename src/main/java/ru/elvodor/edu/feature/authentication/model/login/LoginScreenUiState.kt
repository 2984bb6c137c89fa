/*
 * Immutable login-screen state; its defaults give the initial form: empty fields, hidden password,
 * no error or progress.
 */
package ru.elvodor.edu.feature.authentication.model.login

import ru.elvodor.edu.core.ui.model.SnackbarState

data class LoginScreenUiState(
  val email: String = "",
  val password: String = "",
  val isPasswordVisible: Boolean = false,
  val isLoginErrorOccurred: Boolean = false,
  val showProgress: Boolean = false,
  val snackbarState: SnackbarState = SnackbarState(),
)
