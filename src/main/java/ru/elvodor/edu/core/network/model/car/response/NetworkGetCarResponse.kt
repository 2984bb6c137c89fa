/*
 * Describes a single-car response for kotlinx.serialization, whose result holds one
 * NetworkTeacherCar, and exposes that result converted to the internal TeacherCar model.
 */
package ru.elvodor.edu.core.network.model.car.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.car.NetworkTeacherCar
import ru.elvodor.edu.core.network.model.car.toInternalModel

@Serializable
internal class NetworkGetCarResponse(
    override val result: NetworkTeacherCar
) : ResultNetworkResponse<NetworkTeacherCar>()

/**
 * The getter converts again on every access, so callers get a new TeacherCar each time.
 */
internal val NetworkGetCarResponse.resultAsInternalModel: TeacherCar
    get() = result.toInternalModel()
