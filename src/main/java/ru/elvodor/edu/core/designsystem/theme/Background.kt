package ru.elvodor.edu.core.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local providing the current [BackgroundTheme].
 */
val LocalBackgroundTheme = staticCompositionLocalOf { BackgroundTheme() }
