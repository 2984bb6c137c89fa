package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON where the cards arrive under "themeCards"; cards and block default to null
 * when the payload omits them.
 */
@Serializable
data class NetworkTopic(
    val id: Int,
    val title: String,
    val order: Int,

    @SerialName("themeCards")
    val topicCards: List<NetworkTopicCard>? = null,
    val block: NetworkTopicBlock? = null
)
