/*
 * Lists the authentication screens as singleton objects, each supplying the route string that the
 * navigation graph registers.
 */
package ru.elvodor.edu.feature.authentication.navigation

import ru.elvodor.edu.core.ui.navigation.Destination

/**
 * Sealed, so callers can match all destinations exhaustively.
 */
sealed interface AuthenticationDestination : Destination {
    data object Start : AuthenticationDestination {
        override val route = "authentication/start"
    }

    data object Registration : AuthenticationDestination {
        override val route = "authentication/registration"
    }

    data object PasswordRecovery : AuthenticationDestination {
        override val route = "authentication/password_recovery"
    }
}
