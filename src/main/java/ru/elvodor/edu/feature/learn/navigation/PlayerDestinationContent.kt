package ru.elvodor.edu.feature.learn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ru.elvodor.edu.feature.learn.ui.player.PlayerRoute

// Content of the player destination.
internal val playerDestinationContent:
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        PlayerRoute()
    }
