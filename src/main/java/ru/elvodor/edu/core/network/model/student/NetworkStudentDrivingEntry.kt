/*
 * Serializable record of one driving entry for a student, with a custom serializer for its status.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntryStatus
import ru.elvodor.edu.core.network.serializers.DrivingEntryStatusSerializer

@Serializable
data class NetworkStudentDrivingEntry(
    val date: Instant,
    val id: Int,
    val rate: Int? = null,
    @Serializable(DrivingEntryStatusSerializer::class)
    val status: NetworkDrivingEntryStatus,
)
