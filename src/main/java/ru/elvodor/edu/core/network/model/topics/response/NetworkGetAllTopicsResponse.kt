/*
 * Serializable shape of a response whose result is a list of network topics, which
 * resultAsInternalModel turns into Topic values.
 */
package ru.elvodor.edu.core.network.model.topics.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.topics.NetworkTopic

@Serializable
class NetworkGetAllTopicsResponse(
    override val result: List<NetworkTopic>
) : ResultNetworkResponse<List<NetworkTopic>>()
