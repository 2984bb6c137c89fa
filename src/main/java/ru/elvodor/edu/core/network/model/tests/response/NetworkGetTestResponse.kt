package ru.elvodor.edu.core.network.model.tests.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.tests.NetworkTest

/**
 * Deserializes the response envelope whose result field holds a single NetworkTest, exposed
 * through the shared ResultNetworkResponse type.
 */
@Serializable
class NetworkGetTestResponse(
    override val result: NetworkTest
) : ResultNetworkResponse<NetworkTest>()
