/*
 * Enumerates note types, each tied to an integer key, and serializes them through
 * NetworkNoteTypeSerializer.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.NetworkNoteTypeSerializer

@Serializable(NetworkNoteTypeSerializer::class)
enum class NetworkNoteType(val key: Int) {
    ADMIN(1),
    TEACHER(2),
    ;

    companion object {
        /**
         * Keys start at 1, so findByKey(0) throws NoSuchElementException, as any unmatched key
         * does.
         */
        fun findByKey(key: Int) = entries.first { it.key == key }
    }
}
