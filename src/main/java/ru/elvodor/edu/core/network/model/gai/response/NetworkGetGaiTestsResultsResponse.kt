/*
 * Serializable response type whose constructor property overrides the inherited
 * ResultNetworkResponse result with a list of network test results.
 */
package ru.elvodor.edu.core.network.model.gai.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.gai.NetworkGaiTestResult

@Serializable
class NetworkGetGaiTestsResultsResponse(override val result: List<NetworkGaiTestResult>) : ResultNetworkResponse<List<NetworkGaiTestResult>>()
