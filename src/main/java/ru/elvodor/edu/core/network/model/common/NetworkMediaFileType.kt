/*
 * Describes media file kinds by the integer key the server uses and maps each one to the app's
 * MediaFileType. MediaFileTypeSerializer does the encoding and decoding, and findByKey turns a raw
 * key into an entry.
 */
package ru.elvodor.edu.core.network.model.common

import ru.elvodor.edu.core.model.data.common.MediaFileType
import ru.elvodor.edu.core.network.serializers.MediaFileTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Внешняя модель, удовлетворяющая ответ сервера.
 */
@Serializable(with = MediaFileTypeSerializer::class)
enum class NetworkMediaFileType(
    val key: Int,
) {
    IMAGE(
        key = 0,
    ),
    PDF(
        key = 1,
    ),
    VIDEO(
        key = 2,
    ),
    ;

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the key, for example key 3.
         */
        fun findByKey(key: Int) = NetworkMediaFileType.entries.first { it.key == key }
    }
}

fun NetworkMediaFileType.toInternalModel(): MediaFileType = when (this) {
    NetworkMediaFileType.IMAGE -> MediaFileType.IMAGE
    NetworkMediaFileType.PDF -> MediaFileType.PDF
    NetworkMediaFileType.VIDEO -> MediaFileType.VIDEO
}
