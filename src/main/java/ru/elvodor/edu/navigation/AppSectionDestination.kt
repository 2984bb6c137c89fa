/*
 * Defines the fixed set of top-level app sections as singleton objects. Each carries a route key,
 * a selected icon and its Border variant for the unselected state, and string resources for its
 * tab label and screen title. AppState lists four of them as visible sections and maps every one,
 * Authentication included, to its feature's start route when switching sections.
 */
package ru.elvodor.edu.navigation

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.ui.navigation.Destination
import ru.elvodor.edu.feature.authentication.R

/**
 * The route is passed through the constructor to satisfy Destination; the class is sealed so that
 * a `when` over sections, as in AppState, is exhaustive without an else branch.
 */
sealed class AppSectionDestination(override val route: String) : Destination {
    abstract val selectedIcon: ImageVector
    abstract val unselectedIcon: ImageVector

    /**
     * The annotation targets the getter, so lint checks that overrides return a string resource id
     * and not an arbitrary Int.
     */
    @get:StringRes
    abstract val iconTextId: Int

    @get:StringRes
    abstract val titleTextId: Int

    data object News : AppSectionDestination("news") {
        override val selectedIcon: ImageVector = AppIcons.News
        override val unselectedIcon: ImageVector = AppIcons.NewsBorder
        /**
         * Label and title use the same resource, so the tab and the screen title always read the
         * same text for this section.
         */
        override val iconTextId: Int = ru.elvodor.edu.feature.news.R.string.news_tab
        override val titleTextId: Int = ru.elvodor.edu.feature.news.R.string.news_tab
    }

    data object Learn : AppSectionDestination("learn") {
        override val selectedIcon: ImageVector = AppIcons.Learn
        override val unselectedIcon: ImageVector = AppIcons.LearnBorder
        override val iconTextId: Int = ru.elvodor.edu.feature.learn.R.string.learn_tab
        override val titleTextId: Int = ru.elvodor.edu.feature.learn.R.string.learn_tab

    }

    data object Driving : AppSectionDestination("driving") {
        override val selectedIcon: ImageVector = AppIcons.Driving
        override val unselectedIcon: ImageVector = AppIcons.DrivingBorder
        override val iconTextId: Int = ru.elvodor.edu.feature.driving.R.string.driving_tab
        override val titleTextId: Int = ru.elvodor.edu.feature.driving.R.string.driving_tab

    }

    data object Profile : AppSectionDestination("profile") {
        override val selectedIcon: ImageVector = AppIcons.Profile
        override val unselectedIcon: ImageVector = AppIcons.ProfileBorder
        override val iconTextId: Int = ru.elvodor.edu.feature.profile.R.string.profile_tab
        override val titleTextId: Int = ru.elvodor.edu.feature.profile.R.string.profile_tab

    }

    data object Authentication : AppSectionDestination("authentication") {
        override val selectedIcon: ImageVector = AppIcons.Authentication
        override val unselectedIcon: ImageVector = AppIcons.AuthenticationBorder
        /**
         * Only this object takes its string from the imported authentication module R, which is
         * why the reference is unqualified here.
         */
        override val iconTextId: Int = R.string.authorization_tab
        override val titleTextId: Int = R.string.authorization_tab

    }
}
