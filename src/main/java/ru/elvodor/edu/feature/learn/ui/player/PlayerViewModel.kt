/*
 * Drives a media3 player for the video of the active session and exposes the screen state as a
 * flow. On creation it prepares the player and then publishes it. Screen events come through
 * onUiEvent. Pausing stores the player position in the session. Resuming reloads the session's
 * video and seeks back to that stored position, so the session carries the position across a pause
 * and a resume. The handlers log their failures instead of throwing them.
 */
package ru.elvodor.edu.feature.learn.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.model.session.VideoPlaybackSession
import ru.elvodor.edu.feature.learn.model.player.PlayerScreenUiEvent
import ru.elvodor.edu.feature.learn.model.player.PlayerScreenUiState

class PlayerViewModel(
    private val player: Player,
    private val sessionHolder: AppSessionHolder
) : ViewModel() {

    /**
     * Starts with showProgress set to true, so the screen shows progress until doOnInit puts the
     * player into the state.
     */
    private val _uiState = MutableStateFlow(PlayerScreenUiState(showProgress = true))
    val uiState: StateFlow<PlayerScreenUiState> = _uiState

    init {
        doOnInit()
    }

    fun onUiEvent(event: PlayerScreenUiEvent) {
        when (event) {
            PlayerScreenUiEvent.ResumeLifecycleEvent -> {
                resumePlayback()
            }
            PlayerScreenUiEvent.PauseLifecycleEvent -> {
                pausePlayerAndSavePosition()
            }
            PlayerScreenUiEvent.ToggleFullscreen -> {
                toggleFullscreen()
            }
        }
    }

    /**
     * Возвращает активную сессию как видео-сессию или бросает исключение,
     * если активная сессия проигрывание видео не поддерживает.
     */
    private fun requireVideoSession(): VideoPlaybackSession {
        // The safe cast turns any session that is not a VideoPlaybackSession into an
        // IllegalStateException raised by error.
        return sessionHolder.session as? VideoPlaybackSession
            ?: error("Active session does not support video playback.")
    }

    private fun doOnInit() {
        // The player is placed in the state only after prepare returns, and only then is the
        // progress flag cleared.
        viewModelScope.launch(Dispatchers.Main) {
            player.prepare()

            _uiState.update {
                it.copy(
                    player = player,
                    showProgress = false
                )
            }
        }
    }

    private fun resumePlayback() {
        runCatching {
            val session = requireVideoSession()

            // Stopping first drops whatever the player had loaded, so every resume rebuilds
            // playback from the session alone.
            player.stop()
            player.setMediaItem(MediaItem.fromUri(session.videoURL.requireValue()))
            // A stopped player is idle until it is prepared again.
            player.prepare()
            // The seek uses the position saved by the last pause. For example, if the video was
            // paused at 42000 ms, resume seeks to 42000 and plays.
            player.seekTo(session.playerPosition.requireValue())
            player.play()
        }.onFailure {
            // Any failure, including a session without video support, is only logged, and the
            // player stays in whatever step it reached.
            Logger.e(PlayerViewModel::class.qualifiedName, it) { "Restoring the player state and play failed." }
        }
    }

    private fun pausePlayerAndSavePosition() {
        runCatching {
            // Pausing before reading currentPosition makes the saved value match the frame where
            // playback stopped.
            player.pause()
            requireVideoSession().playerPosition.value = player.currentPosition
        }.onFailure {
            Logger.e(PlayerViewModel::class.qualifiedName, it) { "Saving the player state failed." }
        }
    }

    private fun toggleFullscreen() {
        runCatching {
            _uiState.update {
                // The flag flips on each event, so two toggles bring back the original layout.
                it.copy(isFullscreen = !it.isFullscreen)
            }
        }.onFailure {
            Logger.e(PlayerViewModel::class.qualifiedName, it) { "Opening the player state failed." }
        }
    }
}
