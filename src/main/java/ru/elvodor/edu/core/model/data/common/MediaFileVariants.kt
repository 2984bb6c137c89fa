/*
 * Up to three sizes of one media file; any may be null.
 */
package ru.elvodor.edu.core.model.data.common

data class MediaFileVariants(
    val medium: MediaFileVariant? = null,
    val original: MediaFileVariant? = null,
    val small: MediaFileVariant? = null,
)
