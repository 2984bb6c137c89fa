/*
 * States of a driving entry, with cancellations and misses split by cause.
 */
package ru.elvodor.edu.core.model.data.driving

enum class DrivingEntryStatus {
    VACANT, PENDING, CONFIRMED, OCCURRED, MISSED,
    CANCELED_BY_TEACHER, CANCELED_BY_TECHNICAL_REASONS, MISSED_BY_TEACHER
}
