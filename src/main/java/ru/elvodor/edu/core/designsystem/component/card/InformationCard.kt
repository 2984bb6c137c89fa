/*
 * Shows a full-width card with an info icon followed by the given text, laid out in one row with
 * 16 dp padding.
 */
package ru.elvodor.edu.core.designsystem.component.card

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.designsystem.icon.AppIcons

@Composable
fun InformationCard(text: String, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp)) {
            // The description is null because the icon is decorative; the text beside it carries
            // the meaning.
            Icon(imageVector = AppIcons.Info, contentDescription = null)
            Text(text = text, modifier = Modifier.padding(start = 12.dp))
        }
    }
}
