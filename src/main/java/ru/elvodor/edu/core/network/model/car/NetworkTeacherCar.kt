/*
 * Describes an instructor and their car as the server sends them, and converts that into the app's
 * TeacherCar. Apart from id, userId and teacherId, every field may be missing from the JSON and
 * then defaults to null. Coordinates and transmission are decoded with custom serializers. The
 * mapper renames a few fields and converts the nested media, coordinate and transmission values
 * only when they are present.
 */
package ru.elvodor.edu.core.network.model.car

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.network.model.common.NetworkCoordinates
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.serializers.CoordinatesSerializer
import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer

/**
 * An instructor with the car they teach on, as search-all and car/{id} return it.
 */
@Serializable
data class NetworkTeacherCar(
    val id: Int,
    val userId: Int,
    val teacherId: Int,
    val email: String? = null,
    val phone: String? = null,
    val carPhoto: NetworkMediaFileVariants? = null,
    val carName: String? = null,
    val photo: NetworkMediaFileVariants? = null,
    val fullName: String? = null,
    @Serializable(with = CoordinatesSerializer::class)
    val coordinates: NetworkCoordinates? = null,
    val meetAt: String? = null,
    @Serializable(with = TransmissionTypeSerializer::class)
    val transmission: NetworkTransmissionType? = null,
    val vacantSlots: Int? = null,
    val rating: Double? = null,
)

/**
 * The network photo field becomes instructorImage; unlike NetworkCar, transmission and coordinates
 * may be null and stay null.
 */
fun NetworkTeacherCar.toInternalModel(): TeacherCar {
    /**
     * Safe calls keep absent nested values null instead of failing. carPhoto becomes carImage and
     * meetAt becomes meetPlace, while id, userId and teacherId are copied as they are, since they
     * are always present.
     */
    return TeacherCar(
        id = id,
        userId = userId,
        teacherId = teacherId,
        email = email,
        phone = phone,
        carImage = carPhoto?.toInternalModel(),
        carName = carName,
        instructorImage = photo?.toInternalModel(),
        fullName = fullName,
        coordinates = coordinates?.toInternalModel(),
        meetPlace = meetAt,
        transmission = transmission?.toInternalModel(),
        vacantSlots = vacantSlots,
        rating = rating
    )
}
