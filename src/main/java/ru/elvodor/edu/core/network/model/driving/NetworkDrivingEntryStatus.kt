/*
 * Maps the lesson status codes used on the wire to enum constants and converts them both ways to
 * the app's DrivingEntryStatus. Each constant carries an integer key, and findByKey resolves a key
 * to its constant. The two extension functions pair constants by name, one for one.
 */
package ru.elvodor.edu.core.network.model.driving

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.network.serializers.DrivingEntryStatusSerializer

/**
 * Encoding and decoding are handed to DrivingEntryStatusSerializer instead of the default enum
 * handling.
 */
@Serializable(with = DrivingEntryStatusSerializer::class)
enum class NetworkDrivingEntryStatus(
    val key: Int
) {
    VACANT(0),
    PENDING(1),
    CONFIRMED(2),
    OCCURRED(3),
    MISSED(4),
    CANCELED_BY_TEACHER(5),
    CANCELED_BY_TECHNICAL_REASONS(6),
    MISSED_BY_TEACHER(7);

    companion object {
        fun findByKey(key: Int): NetworkDrivingEntryStatus {
            // Searches the constants in order, so key 3 gives OCCURRED. A key with no match, such
            // as 8, makes first throw NoSuchElementException.
            return NetworkDrivingEntryStatus.entries.first { it.key == key }
        }
    }
}

fun NetworkDrivingEntryStatus.toInternalModel(): DrivingEntryStatus {
    // The when has no else, so a constant added to NetworkDrivingEntryStatus stops compilation
    // until it is mapped here.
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

fun DrivingEntryStatus.toNetworkModel(): NetworkDrivingEntryStatus {
    // This is the inverse of toInternalModel, so converting a status there and back returns the
    // same constant. A constant added to DrivingEntryStatus must also be mapped here.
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
