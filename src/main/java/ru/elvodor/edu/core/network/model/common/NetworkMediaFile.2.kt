package ru.elvodor.edu.core.network.model.common

import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileVariants

/**
 * Null type or variants stay null rather than becoming defaults or an empty list.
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
