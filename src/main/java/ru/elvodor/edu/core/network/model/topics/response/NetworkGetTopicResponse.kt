/*
 * Serializable shape of a response whose result is exactly one network topic, which
 * resultAsInternalModel turns into a Topic.
 */
package ru.elvodor.edu.core.network.model.topics.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.topics.NetworkTopic

@Serializable
class NetworkGetTopicResponse(
    override val result: NetworkTopic
) : ResultNetworkResponse<NetworkTopic>()
