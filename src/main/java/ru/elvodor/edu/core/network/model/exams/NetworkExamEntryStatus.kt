/*
 * Lists exam entry statuses that travel as integer keys, decoded through
 * ExamEntryStatusSerializer, and maps each one to the domain ExamEntryStatus of the same name.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.ExamEntryStatus
import ru.elvodor.edu.core.network.serializers.ExamEntryStatusSerializer

@Serializable(with = ExamEntryStatusSerializer::class)
enum class NetworkExamEntryStatus(val key: Int) {
    REQUESTED(0),
    CONFIRMED(1),
    CANCELED(2),
    OCCURRED(3),
    SKIPPED(4),
    CANCELLED_BY_USER(5),

    /**
     * The semicolon ends the entry list so the companion object can follow it.
     */
    ;

    /**
     * For example, findByKey(5) scans the entries in order and returns CANCELLED_BY_USER.
     */
    companion object {
        /**
         * Finds the status by its numeric key, or throws if it doesn't exist.
         */
        fun findByKey(key: Int): NetworkExamEntryStatus =
            entries.first { status -> status.key == key }
    }
}

/**
 * The when has no else branch, so a new enum entry will not compile until it is mapped here.
 */
fun NetworkExamEntryStatus.toInternalModel(): ExamEntryStatus = when (this) {
    NetworkExamEntryStatus.REQUESTED         -> ExamEntryStatus.REQUESTED
    NetworkExamEntryStatus.CONFIRMED         -> ExamEntryStatus.CONFIRMED
    NetworkExamEntryStatus.CANCELED          -> ExamEntryStatus.CANCELED
    NetworkExamEntryStatus.OCCURRED          -> ExamEntryStatus.OCCURRED
    NetworkExamEntryStatus.SKIPPED           -> ExamEntryStatus.SKIPPED
    NetworkExamEntryStatus.CANCELLED_BY_USER -> ExamEntryStatus.CANCELLED_BY_USER
}
