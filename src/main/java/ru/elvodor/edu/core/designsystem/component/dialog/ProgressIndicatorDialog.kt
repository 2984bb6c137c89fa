/*
 * Shows a modal dialog holding a ProgressIndicator. Its dismiss handler does nothing, so back
 * presses and outside taps leave it open until the caller stops composing it.
 */
package ru.elvodor.edu.core.designsystem.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview

/**
 * Dialog with progress indicator
 */
@Composable
fun ProgressIndicatorDialog() = Dialog(onDismissRequest = {}) {
    ProgressIndicator()
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun ProgressIndicatorDialogPreview() {
    // The preview is wrapped in ElvodorTheme so the dialog picks up the app's theme.
    ElvodorTheme {
        ProgressIndicatorDialog()
    }
}
