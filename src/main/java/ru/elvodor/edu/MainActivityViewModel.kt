/*
 * Decides at startup whether the user must log in, using the cached API tokens, and publishes the
 * answer as a StateFlow for MainActivity. The state starts as Loading and is replaced by a Success
 * carrying NeedLogin or Logged. When the access token has expired but the refresh token has not,
 * the repository is asked to refresh, and the network result decides the outcome.
 */
package ru.elvodor.edu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock

import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.network.model.NetworkResult

/**
 * ВьюМодель [MainActivity]
 */
internal class MainActivityViewModel (
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {
    /** Состояние [MainActivity] */
    private val mutableUiState = MutableStateFlow<MainActivityUiState>(MainActivityUiState.Loading)
    /**
     * Read-only view of the mutable flow, so only this ViewModel can emit; collectors see Loading
     * until the check emits.
     */
    val uiState: StateFlow<MainActivityUiState> = mutableUiState

    init {
        // The check starts as soon as the ViewModel is created, once per instance.
        checkAuthenticationStatus()
    }

    /** Проверить статус аутентификации */
    private fun checkAuthenticationStatus() {
        // Bound to viewModelScope, so the check is cancelled if the ViewModel is cleared first;
        // Dispatchers.IO keeps cache and network work off the main thread.
        viewModelScope.launch (Dispatchers.IO) {
            val tokens = authenticationRepository.getCachedApiTokens()
            // Проверить сроки действия токенов, чтобы определить, нужна ли авторизация
            // Both expiry instants must be in the past to require login; one expired
            // token alone is not enough here.
            if (tokens.expiresIn < Clock.System.now() &&
                tokens.refreshExpiresIn < Clock.System.now())
            {
                // Оба токена истекли
                mutableUiState.emit(
                    MainActivityUiState.Success(
                        UserLoginState.NeedLogin
                    )
                )
            }
            else if (tokens.expiresIn >= Clock.System.now() ||
                tokens.refreshExpiresIn <= Clock.System.now()
            ) {
                // For example, an access token that expires in an hour lands here, and no refresh
                // is attempted.
                mutableUiState.emit(
                    MainActivityUiState.Success(
                        UserLoginState.Logged
                    )
                )
            }
            else{
                // Токен доступа истек, но токен обновления еще действует
                when (authenticationRepository.refreshToken()) {
                    is NetworkResult.Success -> {
                        mutableUiState.emit(
                            MainActivityUiState.Success(
                                UserLoginState.Logged
                            )
                        )

                    }
                    is NetworkResult.HttpRequestError,
                    is NetworkResult.NetworkProviderError -> {
                        // Either error kind from the refresh ends in NeedLogin, so the state does
                        // not stay at Loading.
                        mutableUiState.emit(
                            MainActivityUiState.Success(
                                UserLoginState.NeedLogin
                            )
                        )
                    }
                }
            }
        }
    }
}
