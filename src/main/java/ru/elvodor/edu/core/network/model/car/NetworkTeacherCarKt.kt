package ru.elvodor.edu.core.network.model.car

import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * The network photo field becomes instructorImage; unlike NetworkCar, transmission and coordinates
 * may be null and stay null.
 */
fun NetworkTeacherCar.toInternalModel(): TeacherCar {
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
