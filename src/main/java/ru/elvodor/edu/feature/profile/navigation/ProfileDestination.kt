/*
 * Lists every profile screen as a singleton destination with a fixed route string. Navigation
 * builders register screens under these routes, and callers navigate using the same values.
 */
package ru.elvodor.edu.feature.profile.navigation

import ru.elvodor.edu.core.ui.navigation.Destination

/**
 * Being sealed, all profile destinations are known here, so a when over them can be exhaustive.
 */
sealed interface ProfileDestination : Destination {

    data object Start : ProfileDestination {

        /**
         * Each route begins with profile/ and must stay unique, since the graph matches screens by
         * this exact string.
         */
        override val route: String = "profile/start"
    }

    data object PersonalInfo : ProfileDestination {

        override val route: String = "profile/personal_info"
    }

    data object ResidentialRegistration : ProfileDestination  {

        override val route: String = "profile/residential_registration"
    }

    data object Education : ProfileDestination  {

        override val route: String = "profile/education"
    }

    data object Payments : ProfileDestination  {

        override val route: String = "profile/payments"
    }

    data object Documents : ProfileDestination {

        override val route: String = "profile/documents"
    }

    data object DrivingLessons : ProfileDestination {

        override val route: String = "profile/driving_lessons"
    }

    data object MedicalCard : ProfileDestination {

        override val route: String = "profile/medical_card"
    }

    data object AboutApp : ProfileDestination {

        /**
         * Used by AboutAppNavigationContent to register the about-app screen.
         */
        override val route: String = "profile/about_app"
    }
}
