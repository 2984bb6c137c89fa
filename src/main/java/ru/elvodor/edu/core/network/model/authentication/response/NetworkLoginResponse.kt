/*
 * Serializable login reply whose NetworkApiTokens payload fills the result property declared by
 * the base response type.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.authentication.NetworkApiTokens

@Serializable
class NetworkLoginResponse(
    override val result: NetworkApiTokens,
) : ResultNetworkResponse<NetworkApiTokens>()
