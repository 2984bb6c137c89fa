/*
 * Serializable response body whose result, overriding the ResultNetworkResponse base, holds a
 * NetworkUser.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.user.NetworkUser

@Serializable
class NetworkRegisterResponse(
    override val result: NetworkUser
) : ResultNetworkResponse<NetworkUser>()
