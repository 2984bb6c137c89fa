/*
 * Registers the three profile screens in a navigation graph, each under its route from
 * ProfileDestination. It passes the caller's snackbar and navigation callbacks into the screens,
 * or into view models obtained through Koin.
 */
package ru.elvodor.edu.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.elvodor.edu.feature.profile.ui.ProfileRoute
import ru.elvodor.edu.feature.profile.ui.aboutApp.AboutAppScreen
import ru.elvodor.edu.feature.profile.ui.ProfileViewModel
import ru.elvodor.edu.feature.profile.ui.drivinglessons.DrivingLessonsRoute
import ru.elvodor.edu.feature.profile.ui.drivinglessons.DrivingLessonsViewModel

fun NavGraphBuilder.addProfileDestinations(
    onShowSnackbar: suspend (String) -> Boolean,
    onNavigate: (ProfileDestination, NavOptions?) -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    composable(route = ProfileDestination.Start.route) {
        // The navigation callbacks go to the view model as Koin parameters rather than to the
        // screen, so its Koin definition has to read both values.
        val viewModel: ProfileViewModel = koinViewModel { parametersOf(onNavigate, onNavigateToLogin) }
        ProfileRoute(
            onShowSnackbar = onShowSnackbar,
            viewModel = viewModel,
        )
    }
    composable(route = ProfileDestination.DrivingLessons.route) {
        // Resolved without parameters, unlike the start screen's view model.
        val viewModel: DrivingLessonsViewModel = koinViewModel()
        DrivingLessonsRoute(
            onShowSnackbar = onShowSnackbar,
            viewModel = viewModel,
        )
    }
    composable(route = ProfileDestination.AboutApp.route) {
        // Takes no callbacks and no view model.
        AboutAppScreen()
    }
}
