/*
 * Decoded JSON shape for one car-and-teacher group of a student's driving entries.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants

/**
 * The JSON keys carId and teacherId fill carID and teacherID, and a missing teacherPhoto decodes
 * as null.
 */
@Serializable
data class NetworkStudentDrivingItem(
    @SerialName("carId") val carID: Int,
    val carName: String,
    val entries: List<NetworkStudentDrivingEntry>,
    @SerialName("teacherId") val teacherID: Int,
    val teacherName: String,
    val teacherPhoto: NetworkMediaFileVariants? = null,
)
