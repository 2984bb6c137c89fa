/*
 * Enumerates media size variants, each tied to a fixed integer key, and serializes them through
 * MediaSizeVariantSerializer.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.MediaSizeVariantSerializer

@Serializable(MediaSizeVariantSerializer::class)
enum class NetworkMediaSizeVariant(val key: Int) {
    ORIGINAL(0), MEDIUM(1), SMALL(2);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the key, for example findByKey(3).
         */
        fun findByKey(key: Int) = entries.first { it.key == key }
    }
}
