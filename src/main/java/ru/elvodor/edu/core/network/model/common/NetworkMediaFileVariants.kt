/*
 * Holds one media file's medium, original and small variants; any variant absent from the input
 * stays null.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMediaFileVariants(
    val medium: NetworkMediaFileVariant? = null,
    val original: NetworkMediaFileVariant? = null,
    val small: NetworkMediaFileVariant? = null,
)
