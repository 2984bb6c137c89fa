/*
 * Serializable body with car and teacher ids plus a start instant; the ids are written under the
 * JSON keys carId and teacherId, and the instant through InstantSerializer.
 */
package ru.elvodor.edu.core.network.model.driving.body

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
internal data class SearchAvailableDatesBody(
    @SerialName("carId")
    val carID: Int,
    @Serializable(with = InstantSerializer::class)
    val dateFrom: Instant,
    @SerialName("teacherId")
    val teacherID: Int,
)
