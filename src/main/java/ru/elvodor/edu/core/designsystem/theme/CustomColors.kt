/*
 * Supplies custom colors that depend on the system theme: each property returns its dark-variant
 * value when the system is in dark mode and its light-variant value otherwise. The choice is made
 * on every read through isSystemInDarkTheme, so only composable code can read these properties.
 * Each follows the system setting, not a stored flag. Colors come in groups of four: a base color,
 * its on-color, a container color and its on-container color.
 */
package ru.elvodor.edu.core.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object CustomColors {

    /**
     * As a custom getter rather than a stored value, this is recomputed on every read. Reading it
     * from a non-composable function does not compile.
     */
    val darkGreen: Color
        @Composable
        get() = if (isSystemInDarkTheme()) darkGreenDark else darkGreenLight

    val onDarkGreen: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onDarkGreenDark else onDarkGreenLight

    val darkGreenContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) darkGreenContainerDark else darkGreenContainerLight

    val onDarkGreenContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onDarkGreenContainerDark else onDarkGreenContainerLight

    val lightGreen: Color
        @Composable
        get() = if (isSystemInDarkTheme()) lightGreenDark else lightGreenLight

    val onLightGreen: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onLightGreenDark else onLightGreenLight

    val lightGreenContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) lightGreenContainerDark else lightGreenContainerLight

    val onLightGreenContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onLightGreenContainerDark else onLightGreenContainerLight

    /**
     * The red group has the same four roles as the green groups, and each switches on the system
     * theme in the same way.
     */
    val lightRed: Color
        @Composable
        get() = if (isSystemInDarkTheme()) lightRedDark else lightRedLight

    val onLightRed: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onLightRedDark else onLightRedLight

    val lightRedContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) lightRedContainerDark else lightRedContainerLight

    val onLightRedContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onLightRedContainerDark else onLightRedContainerLight

    /**
     * The accent group follows the same pattern of base, on-color, container and on-container
     * colors.
     */
    val darkAccentColor: Color
        @Composable
        get() = if (isSystemInDarkTheme()) darkAccentColorDark else darkAccentColorLight

    val onDarkAccentColor: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onDarkAccentColorDark else onDarkAccentColorLight

    val darkAccentColorContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) darkAccentColorContainerDark else darkAccentColorContainerLight

    val onDarkAccentColorContainer: Color
        @Composable
        get() = if (isSystemInDarkTheme()) onDarkAccentColorContainerDark else onDarkAccentColorContainerLight
}
