/*
 * Closed set of login-screen events; edit events carry the new text, and the rest are payload-free
 * singletons.
 */
package ru.elvodor.edu.feature.authentication.model.login

/**
 * Sealed, so an exhaustive when must handle all seven subtypes.
 */
sealed interface LoginScreenUiEvent {

    data class EmailChanged(val email: String) : LoginScreenUiEvent

    data class PasswordChanged(val password: String) : LoginScreenUiEvent

    data object PasswordVisibilityClicked : LoginScreenUiEvent

    data object LoginClicked : LoginScreenUiEvent

    data object RegistrationClicked : LoginScreenUiEvent

    data object PasswordRecoveryClicked : LoginScreenUiEvent

    data object SnackbarShown : LoginScreenUiEvent
}
