/*
 * Adds the about-app screen to the navigation graph under the AboutApp route, ignoring the back
 * stack entry.
 */
package ru.elvodor.edu.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.elvodor.edu.feature.profile.ui.aboutApp.AboutAppScreen

fun NavGraphBuilder.AboutAppNavigationContent() =
    composable(route = ProfileDestination.AboutApp.route) { _ ->
        AboutAppScreen()
    }
