/*
 * Binds each profile menu entry to its icon, label string resource and navigation destination, so
 * one enum drives both rendering and routing of the entries.
 */
package ru.elvodor.edu.feature.profile.model

import androidx.compose.ui.graphics.vector.ImageVector
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.feature.profile.R
import ru.elvodor.edu.feature.profile.navigation.ProfileDestination

/**
 * Entries() and values() return entries in declaration order, so driving lessons comes before
 * about app.
 */
enum class ProfileSection(
    val icon: ImageVector,
    val textRes: Int,
    val navDestination: ProfileDestination,
) {

    DRIVING_LESSONS(
        icon = AppIcons.DirectionsCar,
        textRes = R.string.driving_lessons,
        navDestination = ProfileDestination.DrivingLessons,
    ),
    ABOUT_APP(
        icon = AppIcons.Info,
        textRes = R.string.about_app,
        navDestination = ProfileDestination.AboutApp,
    ),
}
