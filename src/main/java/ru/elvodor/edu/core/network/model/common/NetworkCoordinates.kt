/*
 * Holds a latitude and longitude pair decoded from JSON and copies both values unchanged into the
 * core Coordinates model.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.common.Coordinates

@Serializable
data class NetworkCoordinates(
    val latitude: Double,
    val longitude: Double,
)

fun NetworkCoordinates.toInternalModel(): Coordinates =
    Coordinates(
        latitude = latitude,
        longitude = longitude,
    )
