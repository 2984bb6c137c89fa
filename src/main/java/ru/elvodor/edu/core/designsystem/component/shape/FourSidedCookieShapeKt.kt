package ru.elvodor.edu.core.designsystem.component.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A 200 dp box clipped to the default shape, filled black so the outline shows plainly.
 */
@Composable
fun FourSidedCookiePreview() = Box(
    modifier = Modifier
        .size(200.dp)
        .clip(FourSidedCookieShape())
        .background(Color.Black),
)
