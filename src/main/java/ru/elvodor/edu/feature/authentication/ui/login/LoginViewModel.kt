/*
 * Keeps the login screen's state in one StateFlow and turns each UI event into a state change, a
 * login request or a navigation callback. Field edits and the visibility toggle copy the current
 * state. Login runs on the IO dispatcher and sends the trimmed input; when it succeeds, the user
 * profile is fetched before the success callback runs on the main thread. A failed login marks the
 * form as errored, while a failed profile fetch raises a snackbar instead, and both clear the
 * progress flag.
 */
package ru.elvodor.edu.feature.authentication.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.authentication.model.login.LoginScreenUiEvent
import ru.elvodor.edu.feature.authentication.model.login.LoginScreenUiState
import ru.elvodor.edu.feature.authentication.navigation.AuthenticationDestination

internal class LoginViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val onNavigate: (AuthenticationDestination, NavOptions) -> Unit,
    private val onSuccessLogin: () -> Unit,
) : ViewModel() {

    /**
     * All writes go through update, which applies each change atomically, so edits from UI events
     * and from the IO coroutine don't overwrite each other.
     */
    private val _uiState: MutableStateFlow<LoginScreenUiState> = MutableStateFlow(
        LoginScreenUiState(),
    )
    /**
     * Exposes the same flow typed as read-only, so only this class can change the state.
     */
    val uiState: StateFlow<LoginScreenUiState>
        get() = _uiState

    fun onUiEvent(event: LoginScreenUiEvent) {
        when (event) {
            is LoginScreenUiEvent.EmailChanged -> updateEmail(email = event.email)
            is LoginScreenUiEvent.PasswordChanged -> updatePassword(password = event.password)
            LoginScreenUiEvent.PasswordVisibilityClicked -> switchPasswordVisibility()
            is LoginScreenUiEvent.LoginClicked -> login()
            LoginScreenUiEvent.PasswordRecoveryClicked -> navigateToPasswordRecovery()
            LoginScreenUiEvent.RegistrationClicked -> navigateToRegistration()
            // Replaces the shown snackbar with a default SnackbarState, so the displayed message
            // is no longer held in state.
            LoginScreenUiEvent.SnackbarShown -> _uiState.update { it.copy(snackbarState = SnackbarState()) }
        }
    }

    private fun updateEmail(email: String) {
        // Typing in either field clears isLoginErrorOccurred, so the error from a failed attempt
        // disappears once input changes.
        _uiState.update {
            it.copy(email = email, isLoginErrorOccurred = false)
        }
    }

    private fun updatePassword(password: String) {
        _uiState.update {
            it.copy(password = password, isLoginErrorOccurred = false)
        }
    }

    private fun switchPasswordVisibility() {
        _uiState.update {
            // Flips the flag from its current value inside update, so two quick clicks give two
            // toggles.
            it.copy(isPasswordVisible = !it.isPasswordVisible)
        }
    }

    private fun login() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update {
                it.copy(showProgress = true)
            }

            // The credentials come from one snapshot taken after showProgress is set; edits made
            // later don't change the request.
            with(_uiState.value) {
                val email = email.trim().lowercase()
                val password = password.trim()
                val result = authenticationRepository.login(
                    email = email,
                    password = password,
                )
                // On success, showProgress is not reset here; the flag stays true until the profile
                // fetch fails or the callback leaves the screen.
                if (result is NetworkResult.Success) {
                    doOnSuccessLogin()
                }
                // Only these two result types clear the loading flag; any other NetworkResult
                // leaves showProgress true.
                if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
                    _uiState.update {
                        it.copy(
                            isLoginErrorOccurred = true,
                            showProgress = false,
                        )
                    }
                    Logger.e(
                        tag = LoginViewModel::class.qualifiedName,
                        msg = { "Failed to login." },
                    )
                }
            }
        }
    }

    /**
     * Called from login's coroutine, so the profile request also runs on the IO dispatcher.
     */
    private suspend fun doOnSuccessLogin() {
        val result = authenticationRepository.fetchUserProfile()
        if (result is NetworkResult.Success) {
            // Switches to the main dispatcher because the callback is invoked from a coroutine
            // that otherwise runs on IO.
            withContext(Dispatchers.Main) {
                onSuccessLogin()
            }
        }
        if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
            // The credentials were accepted, so the form is not marked as errored and the failure
            // is shown only through the snackbar.
            _uiState.update {
                it.copy(
                    isLoginErrorOccurred = false,
                    showProgress = false,
                    snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                )
            }
            Logger.e(
                tag = LoginViewModel::class.qualifiedName,
                msg = { "Failed to get profile." },
            )
        }
    }

    private fun navigateToPasswordRecovery() {
        onNavigate(
            AuthenticationDestination.PasswordRecovery,
            navOptions {
                // If the destination is already on top of the back stack, repeated taps don't push
                // a second copy.
                launchSingleTop = true
            },
        )
    }

    private fun navigateToRegistration() {
        onNavigate(
            AuthenticationDestination.Registration,
            navOptions {
                launchSingleTop = true
            },
        )
    }
}
