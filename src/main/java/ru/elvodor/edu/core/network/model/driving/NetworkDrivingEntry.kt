/*
 * Holds one driving lesson as decoded from the network and turns it into the app's DrivingEntry.
 * drivingDate is parsed by InstantSerializer, and the nested car, student and status each go
 * through their own toInternalModel converter.
 */
package ru.elvodor.edu.core.network.model.driving

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.network.model.car.NetworkCar
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.model.student.NetworkStudentID
import ru.elvodor.edu.core.network.model.student.toInternalModel
import ru.elvodor.edu.core.network.serializers.InstantSerializer

/**
 * Fields with a default may be absent from the payload and then decode as null; the others must be
 * present.
 */
@Serializable
data class NetworkDrivingEntry(
    val id: Int,
    val car: NetworkCar? = null,
    val student: NetworkStudentID? = null,
    @Serializable(with = InstantSerializer::class)
    val drivingDate: Instant,
    val rate: Int? = null,
    val comment: String? = null,
    val status: NetworkDrivingEntryStatus,
    val isFree: Boolean,
    val isOld: Boolean? = null
)

fun NetworkDrivingEntry.toInternalModel(): DrivingEntry {
    /**
     * A null car or student stays null instead of being converted.
     */
    return DrivingEntry(
        id = id,
        car = car?.toInternalModel(),
        student = student?.toInternalModel(),
        drivingDate = drivingDate,
        rate = rate,
        status = status.toInternalModel(),
        isFree = isFree
    )
}
