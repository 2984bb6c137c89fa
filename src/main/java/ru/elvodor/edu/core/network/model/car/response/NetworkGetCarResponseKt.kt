@file:JvmName("NetworkGetCarResponseKt")

package ru.elvodor.edu.core.network.model.car.response

import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.network.model.car.toInternalModel

/**
 * Maps the single network car to the internal TeacherCar model on every read; nothing is cached.
 */
internal val NetworkGetCarResponse.resultAsInternalModel: TeacherCar
    get() = result.toInternalModel()
