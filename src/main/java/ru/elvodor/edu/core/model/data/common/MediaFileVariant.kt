/*
 * Holds the URL of a single media file variant, with no other data.
 */
package ru.elvodor.edu.core.model.data.common

data class MediaFileVariant(
    val url: String,
)
