package ru.elvodor.edu.core.ui.navigation

/**
 * Экран или граф навигации с его маршрутом.
 */
interface Destination {
    /**
     * The route string that identifies this destination in navigation.
     */
    val route: String
}
