/*
 * Shows a wrapping, scrollable set of numbered test buttons from a view model's state and sends
 * taps back to it as events. The route reads the view model's state and hands it, with the event
 * handler, to a screen that takes everything as parameters. That screen may show a snackbar, then
 * picks between a loading screen and the buttons. Each button's border is drawn over its content
 * by a modifier that splits a ring into green and red arcs by the last result, or draws a plain
 * ring when there is none.
 */
package ru.elvodor.edu.feature.learn.ui.gai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.designsystem.theme.CustomColors
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.learn.model.gai.GaiTestsListScreenUiEvent
import ru.elvodor.edu.feature.learn.model.gai.GaiTestsListScreenUiState

@Composable
internal fun GaiTestsListRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: GaiTestsListViewModel,
) {
    // Reading .value here makes the route recompose on each new state; collection pauses while the
    // lifecycle is below STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    GaiTestsListScreen(
        onShowSnackbar = onShowSnackbar,
        uiState = state,
        onUiEvent = viewModel::onUiEvent,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GaiTestsListScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    uiState: GaiTestsListScreenUiState,
    onUiEvent: (GaiTestsListScreenUiEvent) -> Unit,
) {
    // The text is resolved outside the effect because stringResource is composable;
    // LaunchedEffect(Unit) runs once while this branch stays composed, so a second snackbar needs
    // showSnackbar to turn false and then true again.
    if (uiState.snackbarState.showSnackbar) {
        val errorMessage = stringResource(uiState.snackbarState.data.text)
        LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
        }
    }
    // Both conditions are needed: if tests are already loaded while progress is on, the buttons
    // stay visible instead of a full loading screen.
    if (uiState.tests.isEmpty() && uiState.showProgress) {
        LoadingScreen()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Labels are 1-based positions in the list, but a click sends the test's id, so the
            // id, not the label, identifies the test to the view model.
            ContextualFlowRow(
                itemCount = uiState.tests.size,
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) { index ->
                GaiTestButton(
                    text = (index + 1).toString(),
                    successPercent = uiState.tests[index].lastResultSuccessPercent,
                    onClick = {
                        onUiEvent(GaiTestsListScreenUiEvent.GaiTestClicked(uiState.tests[index].id))
                    },
                )
            }
        }
    }
}

@Composable
private fun GaiTestButton(
    text: String,
    successPercent: Float?,
    onClick: () -> Unit,
) {
    // Read once so the label and the no-result ring share the same color.
    val primaryColor = MaterialTheme.colorScheme.primary

    // Padding comes before size, so the button box is 64dp with 4dp of space outside it; the ring
    // is drawn inside that 64dp box.
    FilledTonalButton(
        modifier = Modifier
            .padding(4.dp)
            .size(64.dp)
            .drawSuccessPercentBorder(
                successPercent = successPercent,
                green = CustomColors.lightGreen,
                red = MaterialTheme.colorScheme.error,
                defaultColor = primaryColor,
            ),
        onClick = onClick,
        contentPadding = PaddingValues(12.dp),
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = primaryColor,
        )
    }
}

// Draws a ring around the content: the success share in green, the rest in red,
// or a full ring in the default color when there is no result yet.
private fun Modifier.drawSuccessPercentBorder(
    successPercent: Float?,
    strokeWidth: Dp = 4.dp,
    green: Color,
    red: Color,
    defaultColor: Color,
) = drawWithCache {
    // Content is drawn first so the ring sits on top of the button.
    onDrawWithContent {
        drawContent()
        val stroke = Stroke(strokeWidth.toPx())

        // The rect shrinks by one stroke width and is offset by half of it, so the centered stroke
        // stays inside the bounds: a 64dp box with a 4dp stroke gives a 60dp rect at 2dp.
        val borderRect = size.copy(
            width = size.width - (strokeWidth.toPx() / 2) * 2,
            height = size.height - (strokeWidth.toPx() / 2) * 2,
        )

        val horizontalOffset: Float = (size.width - borderRect.width) / 2
        val verticalOffset: Float = (size.height - borderRect.height) / 2

        val rectOffset = Offset(horizontalOffset, verticalOffset)

        if (successPercent != null) {
            // successPercent is used as a fraction: 0.75 gives a 270° green arc from -45° to 225°,
            // centered on 90° (bottom, as angles run clockwise from 3 o'clock), and a 90° red arc
            // from 225° to 315°, centered on 270° (top), so for values from 0 to 1 the two arcs
            // meet and close the ring.
            val failAngle = (1 - successPercent) * 360
            val successAngle = successPercent.times(360)
            // draw the success part of the border, centered on the bottom of the button
            drawArc(
                color = green,
                style = stroke,
                useCenter = false,
                startAngle = (180 - successAngle) / 2,
                sweepAngle = successAngle,
                topLeft = rectOffset,
                size = borderRect,
            )
            // draw the fail part of the border, centered on the top of the button
            drawArc(
                color = red,
                style = stroke,
                useCenter = false,
                startAngle = 360 - (failAngle + 180) / 2,
                sweepAngle = failAngle,
                topLeft = rectOffset,
                size = borderRect,
            )
        } else {
            // draw the default border
            drawArc(
                color = defaultColor,
                style = stroke,
                useCenter = false,
                startAngle = 0f,
                sweepAngle = 360f,
                topLeft = rectOffset,
                size = borderRect,
            )
        }
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun GaiTestsScreenPreview() {
    ElvodorTheme {
    }
}
