package ru.elvodor.edu

/**
 * Класс состояния аутентификации
 */
sealed interface UserLoginState {
    /** Загрузка */
    data object Loading: UserLoginState
    /** Требуется вход */
    data object NeedLogin: UserLoginState
    /** Прошел вход */
    data object Logged: UserLoginState
}
