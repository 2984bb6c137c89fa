package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Each property holds one composable lambda created once, so callers pass the same instance on
 * every recomposition instead of allocating a new one.
 */
public object ComposableSingletonsDrivingScreen {
    /**
     * Both loading lambdas share this signature; the receiver and loading state are passed through
     * unchanged.
     */
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ComposableSingletonsDrivingScreen1.Content(this, it)
    }
    internal val lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ComposableSingletonsDrivingScreen2.Content(this, it)
    }
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        ComposableSingletonsDrivingScreen3.Content(this)
    }
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        ComposableSingletonsDrivingScreen4.Content(this)
    }
    /**
     * Receives the padding that Scaffold computes, so content can avoid its bars.
     */
    internal val lambda_5: @Composable (PaddingValues) -> Unit = {
        ComposableSingletonsDrivingScreen5.Content(it)
    }
    internal val lambda_6: @Composable () -> Unit = {
        ComposableSingletonsDrivingScreen6.Content()
    }
    internal val lambda_7: @Composable () -> Unit = {
        ComposableSingletonsDrivingScreen7.Content()
    }
}
