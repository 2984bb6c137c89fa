/*
 * Holds a car record as decoded from the network and maps it into the app's Car model. Decoding
 * fills NetworkCar, then toInternalModel converts each nested network type with its own converter
 * and copies the plain fields across unchanged.
 */
package ru.elvodor.edu.core.network.model.car

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.car.Car
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.NetworkTeacherDetails
import ru.elvodor.edu.core.network.model.teacher.toInternalModel
import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer

/**
 * Fields without defaults must be present when decoding. The transmission value is read through
 * TransmissionTypeSerializer rather than the default serializer.
 */
@Serializable
data class NetworkCar(
    val id: Int,
    val teacher: NetworkTeacherDetails? = null,
    val name: String,
    val type: String,
    val engine: String,
    val color: String,
    @Serializable(with = TransmissionTypeSerializer::class)
    val transmission: NetworkTransmissionType,
    val registrationNumber: String,
    val isVisible: Boolean,
    val ratingScore: Double? = null,
    val photo: NetworkMediaFileVariants? = null,
    val category: String,
    val documents: List<NetworkMediaFile>? = null,
)

/**
 * Absent teacher, photo or documents stay null. An empty documents list maps to an empty list, not
 * null.
 */
fun NetworkCar.toInternalModel(): Car {
    return Car(
        id = id,
        teacher = teacher?.toInternalModel(),
        name = name,
        type = type,
        engine = engine,
        color = color,
        transmission = transmission.toInternalModel(),
        registrationNumber = registrationNumber,
        isVisible = isVisible,
        ratingScore = ratingScore,
        photo = photo?.toInternalModel(),
        category = category,
        documents = documents?.map { it.toInternalModel() }
    )
}
