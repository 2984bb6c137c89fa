/*
 * Converts TeacherCar records into display-ready InstructorItemModel rows. Missing name, contact
 * and car fields get fixed placeholder text, and images resolve to their best-quality URL or an
 * empty string. A separate helper parses a "lat,lng" string into Coordinates.
 */
package ru.elvodor.edu.feature.driving.model

import kotlin.math.roundToInt
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.common.Coordinates
import ru.elvodor.edu.core.model.data.common.getBestQuality

data class InstructorItemModel(
    val id: Int,
    val userId: Int,
    val teacherId: Int,
    val carImage: String,
    val carName: String,
    val fullName: String,
    val email: String,
    val phone: String,
    val instructorImage: String,
    val vacantSlots: Int?,
    val rating: Float?,
    val coordinates: Coordinates?,
)

/**
 * Returns null for a null receiver, for anything other than exactly two comma-separated parts, or
 * for a non-numeric part; the inner return null exits the whole function. Example: " 12.5, 37.6"
 * gives latitude 12.5, longitude 37.6.
 */
internal fun String?.toCoordinates(): Coordinates? {
    return this?.split(",")
        ?.map { it.trim() }
        ?.takeIf { it.size == 2 }
        ?.let { Coordinates(latitude = it[0].toDoubleOrNull() ?: return null, longitude = it[1].toDoubleOrNull() ?: return null) }
}

/**
 * Rating example: 4.36 becomes 43.6, rounds to 44, then 4.4; a null rating stays null.
 */
internal fun TeacherCar.toInstructorItemModel(): InstructorItemModel =
    InstructorItemModel(
        id = id,
        userId = userId,
        teacherId = userId,
        carImage = carImage?.getBestQuality()?.url.orEmpty(),
        carName = carName ?: "Неизвестная модель",
        fullName = fullName ?: "Инструктор без имени",
        email = email ?: "Email не указан",
        phone = phone ?: "Номер не указан",
        instructorImage = instructorImage?.getBestQuality()?.url.orEmpty(),
        vacantSlots = vacantSlots,
        // Rounded to one decimal place
        rating = rating?.let { (it.toFloat() * 10).roundToInt() / 10f },
        coordinates = coordinates
    )

internal fun List<TeacherCar>.toInstructorItemModelList(): List<InstructorItemModel> {
    return this.map { it.toInstructorItemModel() }
}
