package ru.elvodor.edu

/**
 * Класс состояния [MainActivity]
 */
sealed interface MainActivityUiState {
    /** Загрузка */
    data object Loading: MainActivityUiState

    /** Успешная загрузка */
    data class Success(
        val userLoginState: UserLoginState
    ) : MainActivityUiState
}
