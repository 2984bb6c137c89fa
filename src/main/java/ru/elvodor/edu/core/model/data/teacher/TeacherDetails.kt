/*
 * Immutable teacher profile that attaches meeting, payment, car and exam data, balance and lesson
 * price to a User.
 */
package ru.elvodor.edu.core.model.data.teacher

import ru.elvodor.edu.core.model.data.car.Car
import ru.elvodor.edu.core.model.data.common.MediaFileVariants
import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.model.data.user.User

/**
 * Only id, user, balance and lessonPrice must be given; lists default to null rather than empty,
 * and both flags default to true.
 */
data class TeacherDetails(
    val id: Int,
    val user: User,
    val meetingPlace: String? = null,
    val paymentDetails: String? = null,
    val paymentMedia: MediaFileVariants? = null,
    val meetingPlaceCoordinates: String? = null,
    val cars: List<Car>? = null,
    val canSignStudents: Boolean = true,
    val isAvailable: Boolean = true,
    val exams: List<Exam>? = null,
    val balance: Int,
    val lessonPrice: Int
)
