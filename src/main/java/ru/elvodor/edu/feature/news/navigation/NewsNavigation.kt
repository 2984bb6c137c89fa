/*
 * Adds the news start screen to a navigation graph under its route, forwarding the host's suspend
 * snackbar callback into NewsRoute.
 */
package ru.elvodor.edu.feature.news.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.elvodor.edu.feature.news.ui.NewsRoute

fun NavGraphBuilder.addNewsDestinations(onShowSnackbar: suspend (String) -> Boolean) {
    composable(
        route = NewsDestination.Start.route
    ) {
        NewsRoute(onShowSnackbar = onShowSnackbar)
    }
}
