package ru.elvodor.edu.core.network.model.teacher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.car.NetworkCar
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.NetworkNote
import ru.elvodor.edu.core.network.model.exams.NetworkExam
import ru.elvodor.edu.core.network.model.user.NetworkUser

/**
 * Fields with a default may be missing from the JSON and decode to that value, so canSignStudents
 * and isAvailable read true when absent. id, user, balance and lessonPrice have no default, so
 * decoding fails if any is missing. The null lists mean absent, which is distinct from empty.
 */
@Serializable
data class NetworkTeacherDetails(
    @SerialName("id")
    val id: Int,

    @SerialName("user")
    val user: NetworkUser,

    @SerialName("meetingPlace")
    val meetingPlace: String? = null,

    @SerialName("paymentDetails")
    val paymentDetails: String? = null,

    @SerialName("paymentMedia")
    val paymentMedia: NetworkMediaFileVariants? = null,

    @SerialName("meetingPlaceCoordinates")
    val meetingPlaceCoordinates: String? = null,

    @SerialName("notes")
    val notes: List<NetworkNote>? = null,

    @SerialName("cars")
    val cars: List<NetworkCar>? = null,

    @SerialName("canSignStudents")
    val canSignStudents: Boolean = true,

    @SerialName("isAvailable")
    val isAvailable: Boolean = true,

    @SerialName("exams")
    val exams: List<NetworkExam>? = null,

    @SerialName("balance")
    val balance: Int,

    @SerialName("lessonPrice")
    val lessonPrice: Int
)
