/*
 * Fills the available space with a Surface painted from LocalBackgroundTheme, which ElvodorTheme
 * provides. An unspecified color falls back to transparent, and an unspecified elevation falls
 * back to 0 dp.
 */
package ru.elvodor.edu.core.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.designsystem.theme.LocalBackgroundTheme

/**
 * Фон приложения в цвете темы.
 */
@Composable
fun ElvodorBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val color = LocalBackgroundTheme.current.color
    val tonalElevation = LocalBackgroundTheme.current.tonalElevation
    Surface(
        color = if (color == Color.Unspecified) Color.Transparent else color,
        tonalElevation = if (tonalElevation == Dp.Unspecified) 0.dp else tonalElevation,
        modifier = modifier.fillMaxSize(),
    ) {
        // Resets absolute tonal elevation to zero, so surfaces inside the content are tinted by
        // their own elevation and not by this background's elevation added on top.
        CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
            content()
        }
    }
}
