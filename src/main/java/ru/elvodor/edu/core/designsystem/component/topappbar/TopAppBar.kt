/*
 * Wraps Material 3's center-aligned and standard top app bars so callers pass only a string
 * resource title, with primary-tinted colors by default. The standard bar adds a back-arrow button
 * that calls onNavigationClick; the centered bar has no navigation icon or actions. Both bars
 * carry the same test tag, and each has a preview inside ElvodorTheme.
 */
package ru.elvodor.edu.core.designsystem.component.topappbar

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme

@SuppressLint("ComposeParameterOrder")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElvodorCenterAlignedTopAppBar(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = ElvodorTopAppBarDefaults.centerAlignedTopAppBarColors(),
) {
    // The title is resolved from the resource during composition. The test tag is chained onto the
    // caller's modifier rather than replacing it.
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(id = titleRes)) },
        modifier = modifier.testTag("ElvodorTopAppBar"),
        colors = colors,
    )
}

@SuppressLint("ComposeParameterOrder")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElvodorTopAppBar(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = ElvodorTopAppBarDefaults.centerAlignedTopAppBarColors(),
    onNavigationClick: () -> Unit = {},
) {
    // The default onNavigationClick does nothing, so the arrow still shows and takes taps unless
    // the caller passes a handler.
    TopAppBar(
        title = { Text(text = stringResource(id = titleRes)) },
        modifier = modifier.testTag("ElvodorTopAppBar"),
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(imageVector = AppIcons.ArrowBack, contentDescription = null)
            }
        },
        colors = colors,
    )
}

@Preview
@Composable
private fun ElvodorCenterAlignedTopAppBarPreview() {
    // The preview uses a platform string so it renders without app resources.
    ElvodorTheme {
        ElvodorCenterAlignedTopAppBar(titleRes = android.R.string.untitled)
    }
}

@Preview
@Composable
private fun ElvodorTopAppBarPreview() {
    ElvodorTheme {
        ElvodorTopAppBar(titleRes = android.R.string.untitled)
    }
}
