/*
 * Models a media file and ranks its variants by size.
 */
package ru.elvodor.edu.core.model.data.common

data class MediaFile(
    val id: Int,
    val type: MediaFileType? = null,
    val variants: List<MediaFileVariant>? = null
)

/**
 * Tries small, then medium, then original; null only if all three are absent.
 */
fun MediaFileVariants.getWorstQuality(): MediaFileVariant? {
    return small ?: medium ?: original
}

/**
 * Same fallback as getWorstQuality, in reverse order.
 */
fun MediaFileVariants.getBestQuality(): MediaFileVariant? {
    return original ?: medium ?: small
}
