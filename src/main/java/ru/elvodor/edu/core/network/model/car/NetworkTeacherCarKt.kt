package ru.elvodor.edu.core.network.model.car

import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * The network photo field becomes teacherPhoto; unlike NetworkCar, transmission and coordinates
 * may be null and stay null.
 */
fun NetworkTeacherCar.toInternalModel(): TeacherCar {
    return TeacherCar(
        id = id,
        userId = userId,
        teacherId = teacherId,
        email = email,
        phone = phone,
        carPhoto = carPhoto?.toInternalModel(),
        carName = carName,
        teacherPhoto = photo?.toInternalModel(),
        fullName = fullName,
        coordinates = coordinates?.toInternalModel(),
        meetAt = meetAt,
        transmission = transmission?.toInternalModel(),
        vacantSlots = vacantSlots,
        rating = rating
    )
}
