/*
 * Describes one scheduled exam: its time, INNER or GAI type, and an optional subtype, transmission
 * type, vacant-slot count and car list.
 */
package ru.elvodor.edu.core.model.data.exams

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.car.Car
import ru.elvodor.edu.core.model.data.car.TransmissionType

data class Exam(
    val id: Int,
    val date: Instant,
    val type: ExamType,
    val subType: ExamSubType? = null,
    val carType: TransmissionType? = null,
    val vacantSlots: Int? = null,
    val cars: List<Car>? = null
)
