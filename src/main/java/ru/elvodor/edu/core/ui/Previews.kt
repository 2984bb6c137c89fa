/*
 * Defines two reusable preview annotations for the same 411x891 dp phone that differ only in night
 * mode, so one composable can be previewed dark and light.
 */
package ru.elvodor.edu.core.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Dark medium phone",
    device = "spec:width=411dp,height=891dp",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
)
annotation class DarkMediumPhonePreview

@Preview(
    name = "Light medium phone",
    device = "spec:width=411dp,height=891dp",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
)
annotation class LightMediumPhonePreview
