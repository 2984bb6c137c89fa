/*
 * Shows an image from a URL in a full-screen dialog where it can be pinched to zoom and dragged.
 * The zoom and pan state lives inside the dialog content, so each time the dialog opens it starts
 * again at scale 1.2 with no offset. A tap on the empty area around the image, or outside the
 * dialog, calls onDismissRequest. Taps on the image itself are consumed without effect.
 */
package ru.elvodor.edu.core.designsystem.component.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

@Composable
fun ExpandedImageDialog(
    imageUrl: String,
    onDismissRequest: () -> Unit,
) {
    Dialog(
        properties = DialogProperties(dismissOnClickOutside = true),
        onDismissRequest = onDismissRequest,
    ) {
        var scale by remember { mutableFloatStateOf(1.2f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        // Scale is clamped to the range 1–3 after each gesture step. The pan is then multiplied by
        // the new scale, so the image keeps pace with the finger when zoomed. For example, at
        // scale 2 a 10 px drag moves the offset by 20 px. Rotation is ignored.
        val state = rememberTransformableState { zoomChange, panChange, _ ->
            scale = (scale * zoomChange).coerceIn(1f, 3f)
            offset = Offset(
                x = offset.x + (scale * panChange.x),
                y = offset.y + (scale * panChange.y),
            )
        }
        val interactionSource = remember { MutableInteractionSource() }
        // The column fills the dialog window. Its ripple-free clickable turns taps on the empty
        // area into a dismissal.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onDismissRequest() },
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            val imageInteractionSource = remember {
                MutableInteractionSource()
            }
            val context = LocalContext.current
            // Crossfade animates the loaded image in instead of swapping it in abruptly.
            val imageRequest = ImageRequest.Builder(
                context = context,
            ).data(imageUrl)
                .crossfade(true)
                .build()
            SubcomposeAsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y,
                    )
                    .transformable(state = state)
                    .fillMaxWidth()
                    // Taps on the image itself must not dismiss the dialog
                    .clickable(indication = null, interactionSource = imageInteractionSource, onClick = {}),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Fit,
            )
        }
    }
}
