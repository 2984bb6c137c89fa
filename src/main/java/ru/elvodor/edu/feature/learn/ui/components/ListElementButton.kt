/*
 * Draws one tappable row of a list as a full-width rounded tonal button, with the element title on
 * the left and a small forward arrow on the right; a tap calls the caller's callback, and the row
 * keeps no state of its own.
 */
package ru.elvodor.edu.feature.learn.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview

@Composable
fun ListElementButton(
    elementTitle: String,
    onElementClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FilledTonalButton(
        onClick = onElementClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = elementTitle,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = AppIcons.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * Renders the button in both the dark and light previews, wrapped in the app theme so the
 * MaterialTheme typography resolves.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TopicButtonPreview() {
    ElvodorTheme {
        ListElementButton(
            elementTitle = "Задание 1",
            onElementClick = {},
        )
    }
}
