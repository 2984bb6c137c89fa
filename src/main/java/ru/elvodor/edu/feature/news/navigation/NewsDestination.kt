/*
 * Defines the news feature's navigation destinations and the route strings that identify them.
 */
package ru.elvodor.edu.feature.news.navigation

import ru.elvodor.edu.core.ui.navigation.Destination

sealed interface NewsDestination : Destination {
    data object Start : NewsDestination {
        override val route = "news/start"
    }
}
