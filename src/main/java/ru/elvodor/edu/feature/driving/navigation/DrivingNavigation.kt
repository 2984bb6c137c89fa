/*
 * Registers the driving start and schedule screens in a navigation graph, building each view model
 * through Koin. Both screens share the snackbar callback; the start view model also gets the
 * navigate callback, while the schedule screen parses its instructor ID from the route path.
 */
package ru.elvodor.edu.feature.driving.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.elvodor.edu.feature.driving.ui.DrivingRoute
import ru.elvodor.edu.feature.driving.ui.DrivingScheduleRoute
import ru.elvodor.edu.feature.driving.ui.DrivingScheduleViewModel
import ru.elvodor.edu.feature.driving.ui.DrivingViewModel

fun NavGraphBuilder.addDrivingDestinations(
    onShowSnackbar: suspend (String) -> Boolean,
    onNavigate: (DrivingDestination, NavOptions?) -> Unit
) {
    composable(
        route = DrivingDestination.Start.route
    ) {
        DrivingRoute(
            onShowSnackbar = onShowSnackbar,
            viewModel = koinViewModel<DrivingViewModel> {
                // Passed as a Koin parameter, so the DrivingViewModel definition has to accept
                // this callback.
                parametersOf(onNavigate)
            }
        )
    }
    // Route pattern with the instructor ID as a path argument
    composable(
        route = "${DrivingDestination.Schedule.baseRoute}/{${DrivingDestination.Schedule.instructorIdArg}}"
    ) { navBackStackEntry ->
        navBackStackEntry.arguments?.getString(DrivingDestination.Schedule.instructorIdArg)?.toIntOrNull()?.let { instructorId ->
            DrivingScheduleRoute(
                onShowSnackbar = onShowSnackbar,
                drivingScheduleViewModel = koinViewModel<DrivingScheduleViewModel> {
                    // The path argument arrives as a string; a missing or non-numeric value such
                    // as "abc" throws instead of rendering.
                    parametersOf(instructorId)
                }
            )
        } ?: throw IllegalStateException("Instructor ID is missing")
    }
}
