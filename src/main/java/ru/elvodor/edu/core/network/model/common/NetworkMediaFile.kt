/*
 * Maps a media file received over the network, and a set of its size variants, into core models by
 * calling toInternalModel on each nested part; missing optional parts stay null rather than
 * failing.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.MediaFileTypeSerializer
import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileVariants

@Serializable
data class NetworkMediaFile(
    val id: Int,
    val originalName: String? = null,
    @Serializable(with = MediaFileTypeSerializer::class)
    val type: NetworkMediaFileType? = null,
    val variants: List<NetworkMediaFileVariant>? = null,
)

/**
 * originalName is not carried over, so MediaFile never receives it.
 */
fun NetworkMediaFile.toInternalModel(): MediaFile = MediaFile(
    id = id,
    type = type?.toInternalModel(),
    variants = variants?.map { variant ->
        variant.toInternalModel()
    },
)

fun NetworkMediaFileVariants.toInternalModel(): MediaFileVariants = MediaFileVariants(
    medium = medium?.toInternalModel(),
    original = original?.toInternalModel(),
    small = small?.toInternalModel(),
)
