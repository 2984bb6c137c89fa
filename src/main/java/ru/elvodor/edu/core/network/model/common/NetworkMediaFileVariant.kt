/*
 * Holds one file variant as the server sends it and reduces it to the app's MediaFileVariant,
 * which keeps only the url.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.common.MediaFileVariant
import ru.elvodor.edu.core.network.serializers.MediaSizeVariantSerializer

/**
 * type, variant and md5hash default to null, so decoding accepts responses that omit them;
 * MediaSizeVariantSerializer reads variant.
 */
@Serializable
data class NetworkMediaFileVariant(
    val id: Int,
    val url: String,
    val internalPath: String,
    val fileName: String,
    val isTmp: Boolean,
    val type: NetworkMediaFileType? = null,
    @Serializable(with = MediaSizeVariantSerializer::class)
    val variant: NetworkMediaSizeVariant? = null,
    val md5hash: String? = null,
)

internal fun NetworkMediaFileVariant.toInternalModel(): MediaFileVariant = MediaFileVariant(
    url = url,
)
