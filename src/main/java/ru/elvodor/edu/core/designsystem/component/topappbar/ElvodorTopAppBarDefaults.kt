/*
 * Supplies the default top app bar colors by taking Material 3's center-aligned defaults and
 * switching three content colors to the theme's primary color.
 */
package ru.elvodor.edu.core.designsystem.component.topappbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

object ElvodorTopAppBarDefaults {
    /**
     * This must run inside composition, because it reads the current MaterialTheme color scheme.
     */
    @Composable
    fun centerAlignedTopAppBarColors(): TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors().copy(
        navigationIconContentColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.primary,
        actionIconContentColor = MaterialTheme.colorScheme.primary,
    )
}
