/*
 * Shows a Media3 video player driven by a view model's state and switches the hosting activity
 * between portrait and immersive landscape as the state's fullscreen flag changes. PlayerRoute
 * collects the UI state and passes the view model's onUiEvent down, so every user and lifecycle
 * signal goes back to the view model. Activity resume and pause are reported as events, and the
 * player view's fullscreen button sends a toggle event. Leaving the composition restores portrait
 * and visible system bars.
 */
package ru.elvodor.edu.feature.learn.ui.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.feature.learn.model.player.PlayerScreenUiEvent
import ru.elvodor.edu.feature.learn.model.player.PlayerScreenUiState

@Composable
fun PlayerRoute(
    model: PlayerViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background are not applied until the screen is visible again.
    val state by model.uiState.collectAsStateWithLifecycle()
    PlayerScreen(
        uiState = state,
        onUiEvent = model::onUiEvent,
    )
}

@Composable
private fun PlayerScreen(
    uiState: PlayerScreenUiState,
    onUiEvent: (PlayerScreenUiEvent) -> Unit,
) {
    // The cast throws if the composition's context is not an Activity itself, for example a
    // ContextWrapper around one.
    val activity = LocalContext.current as Activity
    val isFullscreen = uiState.isFullscreen

    // Keyed on the flag, so the window is reconfigured only when fullscreen turns on or off, not
    // on every recomposition such as a progress change.
    LaunchedEffect(isFullscreen) {
        if (uiState.isFullscreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // FLAG_FORCE_NOT_FULLSCREEN takes precedence over FLAG_FULLSCREEN, so it is cleared to
            // let the fullscreen window flag take effect.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    // Keyed on Unit, so this cleanup runs once, when the screen leaves composition, and repeats
    // the portrait branch so the activity is not left in landscape.
    DisposableEffect(Unit) {
        onDispose {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onUiEvent(PlayerScreenUiEvent.ResumeLifecycleEvent)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        onUiEvent(PlayerScreenUiEvent.PauseLifecycleEvent)
    }

    // A null player with showProgress false skips the loading screen and builds a PlayerView with
    // no player.
    if (uiState.player == null && uiState.showProgress) {
        LoadingScreen()
    } else {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.surface),
        ) {
            // The factory runs only when the view is first created, so the player assigned here is
            // the one in the state at that moment.
            AndroidView(
                factory = {
                    PlayerView(it).apply {
                        player = uiState.player
                        setShowNextButton(false)
                        setShowPreviousButton(false)
                        useController = true
                        setBackgroundColor(android.graphics.Color.BLACK)
                        setShutterBackgroundColor(android.graphics.Color.BLACK)
                        setFullscreenButtonClickListener { onUiEvent(PlayerScreenUiEvent.ToggleFullscreen) }
                    }
                },
                modifier = if (uiState.isFullscreen) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                },
            )
        }
    }
}
