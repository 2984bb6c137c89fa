@file:JvmName("NetworkDrivingEntryStatusKt")

package ru.elvodor.edu.core.network.model.driving

import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus

/**
 * Exhaustive when without else, so adding a network status without an internal counterpart stops
 * compilation instead of mapping silently.
 */
fun NetworkDrivingEntryStatus.toInternalModel(): DrivingEntryStatus {
    return when (this) {
        NetworkDrivingEntryStatus.VACANT -> DrivingEntryStatus.VACANT
        NetworkDrivingEntryStatus.PENDING -> DrivingEntryStatus.PENDING
        NetworkDrivingEntryStatus.CONFIRMED -> DrivingEntryStatus.CONFIRMED
        NetworkDrivingEntryStatus.OCCURRED -> DrivingEntryStatus.OCCURRED
        NetworkDrivingEntryStatus.MISSED -> DrivingEntryStatus.MISSED
        NetworkDrivingEntryStatus.CANCELED_BY_TEACHER -> DrivingEntryStatus.CANCELED_BY_TEACHER
        NetworkDrivingEntryStatus.CANCELED_BY_TECHNICAL_REASONS -> DrivingEntryStatus.CANCELED_BY_TECHNICAL_REASONS
        NetworkDrivingEntryStatus.MISSED_BY_TEACHER -> DrivingEntryStatus.MISSED_BY_TEACHER
    }
}

/**
 * Inverse of toInternalModel; the two mappings must stay one-to-one so a status survives a round
 * trip unchanged, for example CONFIRMED to key 2 and back.
 */
fun DrivingEntryStatus.toNetworkModel(): NetworkDrivingEntryStatus {
    return when (this) {
        DrivingEntryStatus.VACANT -> NetworkDrivingEntryStatus.VACANT
        DrivingEntryStatus.PENDING -> NetworkDrivingEntryStatus.PENDING
        DrivingEntryStatus.CONFIRMED -> NetworkDrivingEntryStatus.CONFIRMED
        DrivingEntryStatus.OCCURRED -> NetworkDrivingEntryStatus.OCCURRED
        DrivingEntryStatus.MISSED -> NetworkDrivingEntryStatus.MISSED
        DrivingEntryStatus.CANCELED_BY_TEACHER -> NetworkDrivingEntryStatus.CANCELED_BY_TEACHER
        DrivingEntryStatus.CANCELED_BY_TECHNICAL_REASONS -> NetworkDrivingEntryStatus.CANCELED_BY_TECHNICAL_REASONS
        DrivingEntryStatus.MISSED_BY_TEACHER -> NetworkDrivingEntryStatus.MISSED_BY_TEACHER
    }
}
