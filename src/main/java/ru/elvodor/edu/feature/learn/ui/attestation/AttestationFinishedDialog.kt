/*
 * Shows a blocking alert when an attestation ends, with a title chosen by the caller and two
 * buttons that only forward clicks to the caller's callbacks. The dialog never hides itself, so
 * the caller decides what each choice does and when the dialog goes away.
 */
package ru.elvodor.edu.feature.learn.ui.attestation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.learn.R

@Composable
fun AttestationFinishedDialog(
    onAttestationResultClick: () -> Unit,
    onAttestationExitClick: () -> Unit,
    title: String
) {
    // The empty onDismissRequest ignores back presses and outside taps, so only a button click
    // leads anywhere.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            TextButton(onClick = onAttestationResultClick) {
                Text(text = stringResource(R.string.go_to_attestation_results))
            }
        },
        dismissButton = {
            TextButton(onClick = onAttestationExitClick) {
                Text(text = stringResource(R.string.exit))
            }
        },
        title = { Text(text = title) },
    )
}

/**
 * Previews the dialog with the failed-attestation title in both light and dark themes.
 */
@LightMediumPhonePreview
@DarkMediumPhonePreview
@Composable
private fun AttestationFinishedDialogPreview() {
    ElvodorTheme {
        Surface {
            AttestationFinishedDialog(
                onAttestationResultClick = {},
                onAttestationExitClick = {},
                title = stringResource(R.string.attestation_failed)
            )
        }
    }
}
