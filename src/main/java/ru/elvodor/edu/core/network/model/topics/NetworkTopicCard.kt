package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile

/**
 * Wire form of a topic card; content, attachment and audio may be absent from the payload and then
 * default to null.
 */
@Serializable
data class NetworkTopicCard(
    val id: Int,
    val title: String,
    val content: String? = null,
    val order: Int,
    val type: NetworkTopicCardType,
    val attachment: NetworkMediaFile? = null,
    val audio: NetworkMediaFile? = null,
)
