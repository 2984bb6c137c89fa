/*
 * Draws a section button whose style marks selection: a filled Button when selected and a tonal
 * button otherwise. Both forms share the same click handler, modifier and text.
 */
package ru.elvodor.edu.core.designsystem.component.button

import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Кнопка раздела: залитая, когда раздел выбран.
 */
@Composable
fun SectionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    if (selected) {
        Button(onClick = onClick, modifier = modifier) { Text(text) }
    } else {
        FilledTonalButton(onClick = onClick, modifier = modifier) { Text(text) }
    }
}
