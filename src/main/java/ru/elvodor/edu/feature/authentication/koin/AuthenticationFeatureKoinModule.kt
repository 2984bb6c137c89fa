/*
 * Builds the Koin module for the authentication screens. It pulls in the data module and registers
 * factories for the login, password recovery and registration view models.
 */
package ru.elvodor.edu.feature.authentication.koin

import androidx.navigation.NavOptions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.feature.authentication.navigation.AuthenticationDestination
import ru.elvodor.edu.feature.authentication.ui.login.LoginViewModel
import ru.elvodor.edu.feature.authentication.ui.passwordrecovery.PasswordRecoveryViewModel
import ru.elvodor.edu.feature.authentication.ui.registration.RegistrationViewModel

val authenticationFeatureKoinModule = module {
    // Loading this module also loads dataKoinModule, which is one source the get() calls below can
    // resolve from.
    includes(dataKoinModule)

    // The navigation callbacks come from AuthenticationNavigation through parametersOf, in this order.
    viewModel { (onNavigate: (AuthenticationDestination, NavOptions) -> Unit, onSuccessLogin: () -> Unit) ->
        LoginViewModel(get(), onNavigate, onSuccessLogin)
    }
    viewModel { PasswordRecoveryViewModel(get()) }
    viewModel { RegistrationViewModel(get(), get()) }
}
