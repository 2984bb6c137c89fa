/*
 * Stores composable lambdas once as object properties, so callers can pass the same instances
 * rather than build new lambdas each time. They cover a small edit icon, text labels for the
 * avatar source options, and preview samples of the profile screen and its avatar sheet. The
 * opt-in is needed for the experimental Material 3 sheet state API used in the last sample.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.elvodor.edu.feature.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.feature.profile.R
import ru.elvodor.edu.feature.profile.model.ProfileScreenUiState

@Suppress("FunctionName")
object ProfileScreenComposableSingletons {

    /**
     * The null content description makes accessibility services skip the icon, and the size keeps
     * it at 16 dp.
     */
    internal val editIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Edit,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked with a row scope; fillMaxWidth
     * stretches the label across the space it is given.
     */
    internal val pickFromGalleryText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pick_from_gallery),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Built like the gallery label and differs only in its string resource.
     */
    internal val captureAnImageText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.capture_an_image),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    // Preview content: profile screen with sample data and no-op handlers
    internal val profileScreenSample: @Composable () -> Unit = {
        val testState = ProfileScreenUiState(
            name = "Sample Student",
            email = "sample.student@mail.example",
        )
        ProfileScreen(
            openLinkInApp = { true },
            state = testState,
            onHandle = {},
        )
    }

    /**
     * Reuses profileScreenSample as the Surface content, so the sample is drawn on the theme's
     * surface color.
     */
    internal val profileScreenSampleOnSurface: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.surface,
            content = profileScreenSample,
        )
    }

    /**
     * The sheet state is remembered in composition and starts Expanded, so the preview shows the
     * sheet open; imgUrl is null, so no avatar URL is supplied.
     */
    internal val editAvatarBottomSheetSample: @Composable () -> Unit = {
        EditAvatarBottomSheet(
            imgUrl = null,
            onHandle = {},
            bottomSheetState =
                rememberStandardBottomSheetState(
                    SheetValue.Expanded,
                ),
        )
    }
}
