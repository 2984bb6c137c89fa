package ru.elvodor.edu.core.model.data.common

/**
 * Type and variants may be absent, so consumers must handle null rather than assume an image
 * exists.
 */
data class MediaFile(
    val id: Int,
    val type: MediaFileType? = null,
    val variants: List<MediaFileVariant>? = null
)
