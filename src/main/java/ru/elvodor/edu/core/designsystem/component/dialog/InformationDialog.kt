/*
 * Shows an alert with a title and a text. Its only button shows the platform's OK string and calls
 * the same onDismiss as tapping outside or pressing back.
 */
package ru.elvodor.edu.core.designsystem.component.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun InformationDialog(onDismiss: () -> Unit, title: String, text: String) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(title) },
        text = { Text(text) },
    )
}
