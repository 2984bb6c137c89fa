/*
 * Describes a teacher's detailed profile as the JSON body it arrives in, then turns it into the
 * app's TeacherDetails model. The serializable class fixes the JSON key for each field and
 * supplies defaults for keys that may be absent. The mapping function builds TeacherDetails from
 * it, converting nested user, media, car and exam objects with their own converters.
 */
package ru.elvodor.edu.core.network.model.teacher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.teacher.TeacherDetails
import ru.elvodor.edu.core.network.model.car.NetworkCar
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.NetworkNote
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.exams.NetworkExam
import ru.elvodor.edu.core.network.model.exams.toInternalModel
import ru.elvodor.edu.core.network.model.user.NetworkUser
import ru.elvodor.edu.core.network.model.user.toInternalModel

/**
 * Decoding fails if id, user, balance or lessonPrice is missing, since they have no defaults. An
 * absent canSignStudents or isAvailable decodes as true, and the other optional fields decode as
 * null.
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

/**
 * A null list or paymentMedia stays null and is not replaced by an empty value.
 */
internal fun NetworkTeacherDetails.toInternalModel(): TeacherDetails =
    TeacherDetails(
        id = id,
        user = user.toInternalModel(),
        meetingPlace = meetingPlace,
        paymentDetails = paymentDetails,
        paymentMedia = paymentMedia?.toInternalModel(),
        meetingPlaceCoordinates = meetingPlaceCoordinates,
        cars = cars?.map { it.toInternalModel() },
        canSignStudents = canSignStudents,
        isAvailable = isAvailable,
        exams = exams?.map { it.toInternalModel() },
        balance = balance,
        lessonPrice = lessonPrice,
    )
