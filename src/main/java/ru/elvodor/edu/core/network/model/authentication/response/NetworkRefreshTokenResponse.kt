/*
 * Serializable token-refresh reply carrying NetworkApiTokens as its result, the same payload type
 * the login reply uses.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.authentication.NetworkApiTokens

@Serializable
class NetworkRefreshTokenResponse(
    override val result: NetworkApiTokens,
) : ResultNetworkResponse<NetworkApiTokens>()
