/*
 * Describes an exam as sent by the server, with date, type, subtype and transmission fields
 * decoded by dedicated serializers, and maps it to the domain Exam. Fields with defaults may be
 * missing from the JSON and then stay null. The mapping passes on id, date, types, vacant slots
 * and cars, but not comment, maxEntries or isVisible.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.network.model.car.NetworkCar
import ru.elvodor.edu.core.network.model.car.NetworkTransmissionType
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer

@Serializable
data class NetworkExam(
    val id: Int,
    val comment: String? = null,
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    @Serializable(with = ExamTypeSerializer::class)
    val type: NetworkExamType,
    @Serializable(with = ExamSubTypeSerializer::class)
    val subType: NetworkExamSubType? = null,
    @Serializable(with = TransmissionTypeSerializer::class)
    val carType: NetworkTransmissionType? = null,
    val maxEntries: Int,
    @SerialName("freeEntries") val vacantSlots: Int? = null,
    val isVisible: Boolean? = null,
    val cars: List<NetworkCar>? = null,
)

/**
 * Nullable parts stay null through safe calls, and each car is converted on its own.
 */
fun NetworkExam.toInternalModel(): Exam =
    Exam(
        id = id,
        date = date,
        type = type.toInternalModel(),
        subType = subType?.toInternalModel(),
        carType = carType?.toInternalModel(),
        vacantSlots = vacantSlots,
        cars = cars?.map { car -> car.toInternalModel() },
    )
