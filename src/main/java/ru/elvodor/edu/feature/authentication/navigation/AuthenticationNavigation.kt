/*
 * Registers the three authentication screens in a navigation graph under the routes from
 * AuthenticationDestination, and gives each screen the shared snackbar callback. The caller
 * supplies the actual navigation and post-login handling. Only the login screen receives these,
 * and it gets them through its Koin-built view model.
 */
package ru.elvodor.edu.feature.authentication.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.elvodor.edu.feature.authentication.ui.login.LoginRoute
import ru.elvodor.edu.feature.authentication.ui.login.LoginViewModel
import ru.elvodor.edu.feature.authentication.ui.passwordrecovery.PasswordRecoveryRoute
import ru.elvodor.edu.feature.authentication.ui.registration.RegistrationRoute

fun NavGraphBuilder.addAuthenticationDestinations(
    onShowSnackbar: suspend (String) -> Boolean,
    onNavigate: (AuthenticationDestination, NavOptions?) -> Unit,
    onSuccessLogin: () -> Unit,
) {
    composable(route = AuthenticationDestination.Start.route) {
        LoginRoute(
            onShowSnackbar = onShowSnackbar,
            viewModel = koinViewModel<LoginViewModel> {
                // Both callbacks reach the login screen only as view model parameters, not as
                // composable arguments.
                parametersOf(
                    onNavigate,
                    onSuccessLogin
                )
            },
        )
    }
    composable(route = AuthenticationDestination.Registration.route) {
        RegistrationRoute(
            onShowSnackbar = onShowSnackbar,
        )
    }
    composable(route = AuthenticationDestination.PasswordRecovery.route) {
        PasswordRecoveryRoute(
            onShowSnackbar = onShowSnackbar,
        )
    }
}
