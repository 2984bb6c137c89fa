/*
 * Models one note with its id, type, text and last-update time, the time handled by
 * InstantSerializer.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkNote(
    val id: Int,
    val type: NetworkNoteType,
    val text: String,
    @Serializable(InstantSerializer::class)
    val updatedAt: Instant,
)
