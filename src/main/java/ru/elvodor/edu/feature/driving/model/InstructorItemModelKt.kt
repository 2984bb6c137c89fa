@file:JvmName("InstructorItemModelKt")

package ru.elvodor.edu.feature.driving.model

import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.common.Coordinates
import ru.elvodor.edu.core.model.data.common.getBestQuality
import kotlin.math.roundToInt

internal fun String?.toCoordinates(): Coordinates? {
    return this?.split(",")
        ?.map { it.trim() }
        ?.takeIf { it.size == 2 }
        ?.let { Coordinates(latitude = it[0].toDoubleOrNull() ?: return null, longitude = it[1].toDoubleOrNull() ?: return null) }
}

/**
 * teacherId is filled from userId, not from a separate source field.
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
