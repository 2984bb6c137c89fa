package ru.elvodor.edu.core.network.model.car

import ru.elvodor.edu.core.model.data.car.Car
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.toInternalModel

/**
 * Nullable nested fields stay null rather than becoming empty (documents is never an empty list
 * here); transmission is mapped without a null check.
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
