/*
 * Serializable response type that fixes the generic result of ResultNetworkResponse to a single
 * NetworkDrivingEntry by overriding its result property.
 */
package ru.elvodor.edu.core.network.model.driving.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntry

@Serializable
class NetworkSignUpToDrivingEntryResponse(
    override val result: NetworkDrivingEntry
) : ResultNetworkResponse<NetworkDrivingEntry>()
