/*
 * Declares a player position and a video URL, each held in a Mutable.
 */
package ru.elvodor.edu.core.model.session

import ru.elvodor.edu.core.common.Mutable

interface VideoPlaybackSession {
    val playerPosition: Mutable<Long>
    val videoURL: Mutable<String>
}
