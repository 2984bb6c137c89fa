/*
 * Serializable response type whose constructor property overrides the inherited
 * ResultNetworkResponse result with a list of network tests.
 */
package ru.elvodor.edu.core.network.model.gai.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.gai.NetworkGaiTest

@Serializable
class NetworkGetGaiTestsResponse(override val result: List<NetworkGaiTest>) : ResultNetworkResponse<List<NetworkGaiTest>>()
