/*
 * Serializable get-profile reply whose NetworkProfile payload fills the result property declared
 * by the base response type.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.authentication.NetworkProfile

@Serializable
class NetworkGetProfileResponse(
    override val result: NetworkProfile,
) : ResultNetworkResponse<NetworkProfile>()
