package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.MediaFileTypeSerializer

/**
 * Only id is required; absent fields decode as null, type through MediaFileTypeSerializer.
 */
@Serializable
data class NetworkMediaFile(
    val id: Int,
    val originalName: String? = null,
    @Serializable(with = MediaFileTypeSerializer::class)
    val type: NetworkMediaFileType? = null,
    val variants: List<NetworkMediaFileVariant>? = null,
)
