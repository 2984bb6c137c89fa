/*
 * Describes a car search response for kotlinx.serialization, carrying its result as a list of
 * NetworkTeacherCar through the shared ResultNetworkResponse base.
 */
package ru.elvodor.edu.core.network.model.car.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.car.NetworkTeacherCar

@Serializable
internal class NetworkSearchAllCarsResponse(
    override val result: List<NetworkTeacherCar>
) : ResultNetworkResponse<List<NetworkTeacherCar>>()
