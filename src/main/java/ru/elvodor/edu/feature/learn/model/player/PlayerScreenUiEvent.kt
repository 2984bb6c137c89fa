/*
 * Player screen events: a fullscreen toggle plus lifecycle pause and resume signals.
 */
package ru.elvodor.edu.feature.learn.model.player

sealed interface PlayerScreenUiEvent {
    data object ToggleFullscreen : PlayerScreenUiEvent
    data object PauseLifecycleEvent : PlayerScreenUiEvent
    data object ResumeLifecycleEvent : PlayerScreenUiEvent
}
