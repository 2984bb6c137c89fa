@file:JvmName("NetworkDrivingEntryKt")

package ru.elvodor.edu.core.network.model.driving

import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.model.student.toInternalModel

/**
 * Drops comment and isOld, so neither reaches the internal model; add fields here if the UI needs
 * them.
 */
fun NetworkDrivingEntry.toInternalModel(): DrivingEntry {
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
