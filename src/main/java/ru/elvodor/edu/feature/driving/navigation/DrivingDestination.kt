/*
 * Driving screen routes: a fixed start route, and a schedule route formed by appending the
 * instructor ID to a base path.
 */
package ru.elvodor.edu.feature.driving.navigation

import ru.elvodor.edu.core.ui.navigation.Destination

sealed interface DrivingDestination : Destination {

    data object Start : DrivingDestination {
        override val route: String = "driving/start"
    }

    data class Schedule(val instructorId: Int) : DrivingDestination {
        /**
         * Instructor 5 yields "driving/schedule/5".
         */
        override val route: String = "$baseRoute/$instructorId"

        companion object {
            const val baseRoute = "driving/schedule"
            const val instructorIdArg = "instructorId"
        }
    }

}
