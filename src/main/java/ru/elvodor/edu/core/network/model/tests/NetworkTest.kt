package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.topics.NetworkTopic

/**
 * The topic arrives under the JSON key "theme"; serialization maps it onto topic, questions keep
 * server order.
 */
@Serializable
data class NetworkTest(
    val id: Int,
    val questions: List<NetworkTestQuestion>,
    @SerialName("theme")
    val topic: NetworkTopic,
)
