/*
 * Player screen state; showProgress needs a value, player defaults null, fullscreen false.
 */
package ru.elvodor.edu.feature.learn.model.player

import androidx.media3.common.Player

data class PlayerScreenUiState constructor(
    val player: Player? = null,
    val showProgress: Boolean,
    val isFullscreen: Boolean = false,
)
