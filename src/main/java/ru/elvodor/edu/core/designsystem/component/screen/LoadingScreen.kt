/*
 * Fills the whole available area with a Surface and shows the undismissable progress dialog over
 * it. Whatever was behind stays hidden until the caller removes LoadingScreen from composition.
 */
package ru.elvodor.edu.core.designsystem.component.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview

/**
 * Composable for loading screen
 */
@Composable
fun LoadingScreen() {
    // fillMaxSize lets the Surface paint the full space in the theme's surface color, so earlier
    // content does not show through around the dialog.
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        ProgressIndicatorDialog()
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun LoadingScreenPreview() {
    ElvodorTheme {
        LoadingScreen()
    }
}
