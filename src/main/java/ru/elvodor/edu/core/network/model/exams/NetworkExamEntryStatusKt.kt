@file:JvmName("NetworkExamEntryStatusKt")

package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.ExamEntryStatus

/**
 * Maps each network status to the domain status of the same name. The when is exhaustive, so
 * adding a network constant fails compilation until it is mapped here.
 */
fun NetworkExamEntryStatus.toInternalModel(): ExamEntryStatus = when (this) {
    NetworkExamEntryStatus.REQUESTED         -> ExamEntryStatus.REQUESTED
    NetworkExamEntryStatus.CONFIRMED         -> ExamEntryStatus.CONFIRMED
    NetworkExamEntryStatus.CANCELED          -> ExamEntryStatus.CANCELED
    NetworkExamEntryStatus.OCCURRED          -> ExamEntryStatus.OCCURRED
    NetworkExamEntryStatus.SKIPPED           -> ExamEntryStatus.SKIPPED
    NetworkExamEntryStatus.CANCELLED_BY_USER -> ExamEntryStatus.CANCELLED_BY_USER
}
