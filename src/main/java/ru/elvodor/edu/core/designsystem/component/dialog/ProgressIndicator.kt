/*
 * Exposes the Material circular progress indicator under a design-system name, passing only the
 * modifier through.
 */
package ru.elvodor.edu.core.designsystem.component.dialog

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
