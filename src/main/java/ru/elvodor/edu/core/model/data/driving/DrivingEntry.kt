/*
 * A driving slot at an exact instant with a required status; car, student and rate are optional
 * and default to null, and isFree defaults to true.
 */
package ru.elvodor.edu.core.model.data.driving

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.car.Car
import ru.elvodor.edu.core.model.data.student.StudentID

data class DrivingEntry(
    val id: Int,
    val car: Car? = null,
    val student: StudentID? = null,
    val drivingDate: Instant,
    val rate: Int? = null,
    val status: DrivingEntryStatus,
    val isFree: Boolean = true
)
