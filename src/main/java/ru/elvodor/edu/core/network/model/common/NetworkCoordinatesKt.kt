@file:JvmName("NetworkCoordinatesKt")

package ru.elvodor.edu.core.network.model.common

import ru.elvodor.edu.core.model.data.common.Coordinates

/**
 * Copies both values unchanged; no range check or unit conversion happens here.
 */
fun NetworkCoordinates.toInternalModel(): Coordinates =
    Coordinates(
        latitude = latitude,
        longitude = longitude,
    )
