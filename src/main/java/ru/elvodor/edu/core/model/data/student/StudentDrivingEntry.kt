/*
 * Records one dated driving entry with an id and a DrivingEntryStatus; rate defaults to null, so
 * callers may omit it.
 */
package ru.elvodor.edu.core.model.data.student

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus

data class StudentDrivingEntry(
    val date: Instant,
    val id: Int,
    val rate: Int? = null,
    val status: DrivingEntryStatus
)
