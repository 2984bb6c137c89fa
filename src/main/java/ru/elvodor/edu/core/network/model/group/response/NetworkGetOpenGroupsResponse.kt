/*
 * Wraps the server's list of open groups as the typed result of a ResultNetworkResponse.
 */
package ru.elvodor.edu.core.network.model.group.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.group.NetworkGroup

@Serializable
class NetworkGetOpenGroupsResponse(override val result: List<NetworkGroup>) :
    ResultNetworkResponse<List<NetworkGroup>>()
