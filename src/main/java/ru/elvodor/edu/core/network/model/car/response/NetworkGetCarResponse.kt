package ru.elvodor.edu.core.network.model.car.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.car.NetworkTeacherCar

/**
 * Response body whose result holds a single car; the result field overrides the one declared by
 * ResultNetworkResponse.
 */
@Serializable
internal class NetworkGetCarResponse(
    override val result: NetworkTeacherCar
) : ResultNetworkResponse<NetworkTeacherCar>()
