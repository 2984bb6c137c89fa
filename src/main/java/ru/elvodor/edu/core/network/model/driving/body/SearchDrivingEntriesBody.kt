/*
 * Request body for searching driving entries: the car and teacher IDs are written under the JSON
 * keys carId and teacherId, and both date bounds are encoded by InstantSerializer.
 */
package ru.elvodor.edu.core.network.model.driving.body

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class SearchDrivingEntriesBody(
    @SerialName("carId") val carID: Int,
    @Serializable(InstantSerializer::class) val dateFrom: Instant,
    @Serializable(InstantSerializer::class) val dateTo: Instant,
    @SerialName("teacherId") val teacherID: Int,
)
