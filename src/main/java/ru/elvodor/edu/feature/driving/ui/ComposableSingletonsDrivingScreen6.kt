package ru.elvodor.edu.feature.driving.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDrivingScreen6 {
    @Composable
    public fun Content() {
        // Only content is set, so the padding passed on comes from Scaffold's defaults.
        Scaffold(
          content = {
            val content = it
            ComposableSingletonsDrivingScreen.lambda_5(content)
          },
        )
    }
}
