package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.network.model.car.toInternalModel

/**
 * Nullable subType, carType and cars stay null; a present car list keeps its order and size.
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
