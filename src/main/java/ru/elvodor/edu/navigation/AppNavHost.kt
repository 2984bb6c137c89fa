/*
 * Builds the app's navigation graph with one nested graph per section (authentication, news,
 * learn, driving, profile). Each nested graph uses the section route as its own route and the
 * feature's Start route as its entry. Feature screens ask to move through onNavigate callbacks,
 * which all go through the single controller held by AppState. Two transitions replace the whole
 * back stack: a successful login goes to news, and leaving profile for login goes to
 * authentication. The caller picks which section opens first.
 */
package ru.elvodor.edu.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.navigation
import ru.elvodor.edu.feature.authentication.navigation.AuthenticationDestination
import ru.elvodor.edu.feature.authentication.navigation.addAuthenticationDestinations
import ru.elvodor.edu.feature.driving.navigation.DrivingDestination
import ru.elvodor.edu.feature.driving.navigation.addDrivingDestinations
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.navigation.addLearnDestinations
import ru.elvodor.edu.feature.news.navigation.NewsDestination
import ru.elvodor.edu.feature.news.navigation.addNewsDestinations
import ru.elvodor.edu.feature.profile.navigation.ProfileDestination
import ru.elvodor.edu.feature.profile.navigation.addProfileDestinations
import ru.elvodor.edu.ui.AppState

@Composable
fun AppNavHost(
    appState: AppState,
    startDestination: AppSectionDestination,
    onShowSnackbar: suspend (
        message: String,
    ) -> Boolean,
    modifier: Modifier = Modifier,
) {
    // The lambdas below all use this one controller, so every navigation request, whatever section
    // it comes from, changes the same back stack.
    val navController = appState.navController
    NavHost(
        navController = navController,
        startDestination = startDestination.route,
        modifier = modifier,
    ) {
        // Going to a section route opens that section's Start destination, because the nested
        // graph is registered under the section route.
        navigation(
            route = AppSectionDestination.Authentication.route,
            startDestination = AuthenticationDestination.Start.route,
        ) {
            addAuthenticationDestinations(
                onShowSnackbar = onShowSnackbar,
                onNavigate = { destination, navOptions ->
                    navController.navigate(destination.route, navOptions)
                },
                onSuccessLogin = {
                    navController.navigate(AppSectionDestination.News.route) {
                        // findStartDestination follows nested graphs down to the real first
                        // screen. For example, with Authentication as the start section this is
                        // AuthenticationDestination.Start. With inclusive set, that screen is
                        // popped too, so Back after login cannot return to the login flow.
                        popUpTo(navController.graph.findStartDestination().id) {
                            inclusive = true
                        }
                        // If the news section is already on top, a second copy is not pushed onto
                        // the stack.
                        launchSingleTop = true
                    }
                },
            )
        }
        navigation(
            route = AppSectionDestination.News.route,
            startDestination = NewsDestination.Start.route,
        ) {
            addNewsDestinations(onShowSnackbar = onShowSnackbar)
        }
        navigation(
            route = AppSectionDestination.Learn.route,
            startDestination = LearnDestination.Start.route,
        ) {
            addLearnDestinations(
                onShowSnackbar = onShowSnackbar,
                onNavigate = { destination, navOptions ->
                    navController.navigate(destination.route, navOptions)
                },
            )
        }
        navigation(
            route = AppSectionDestination.Driving.route,
            startDestination = DrivingDestination.Start.route,
        ) {
            addDrivingDestinations(
                onShowSnackbar = onShowSnackbar,
                onNavigate = { destination, navOptions ->
                    navController.navigate(destination.route, navOptions)
                },
            )
        }
        navigation(
            route = AppSectionDestination.Profile.route,
            startDestination = ProfileDestination.Start.route,
        ) {
            addProfileDestinations(
                onShowSnackbar = onShowSnackbar,
                onNavigate = { destination, navOptions ->
                    navController.navigate(destination.route, navOptions)
                },
                onNavigateToLogin = {
                    navController.navigate(AppSectionDestination.Authentication.route) {
                        // The same full clear is used when going back to login, so Back cannot
                        // reopen profile screens from the previous session.
                        popUpTo(navController.graph.findStartDestination().id) {
                            inclusive = true
                        }
                        // This prevents a duplicate authentication entry when that section is
                        // already on top.
                        launchSingleTop = true
                    }
                },
            )
        }
    }
}
