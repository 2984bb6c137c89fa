package ru.elvodor.edu.core.network.model.driving

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.DrivingEntryStatusSerializer

/**
 * The status travels as its integer key rather than its name, so keys must stay stable once
 * clients rely on them.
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
        /**
         * Throws NoSuchElementException for an unknown key, so a new server status fails decoding
         * until it is added here.
         */
        fun findByKey(key: Int): NetworkDrivingEntryStatus {
            return NetworkDrivingEntryStatus.entries.first { it.key == key }
        }
    }
}
