/*
 * Marks which kind of top app bar a screen shows, or none.
 */
package ru.elvodor.edu.navigation

sealed interface TopAppBarType {
    object None : TopAppBarType
    object TopAppBar : TopAppBarType
    object CenterAlignedTopAppBar : TopAppBarType
}
