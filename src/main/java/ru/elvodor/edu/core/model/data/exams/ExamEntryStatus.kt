/*
 * Lists the states an exam entry can hold in ExamEntry.status.
 */
package ru.elvodor.edu.core.model.data.exams

enum class ExamEntryStatus {
    REQUESTED,
    CONFIRMED,
    CANCELED,
    OCCURRED,
    SKIPPED,
    CANCELLED_BY_USER
}
