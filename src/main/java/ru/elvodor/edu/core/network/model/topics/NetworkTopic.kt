/*
 * Decodes a topic with kotlinx.serialization and maps it to the domain Topic, converting the
 * nested cards and the block through their own converters.
 */
package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.topics.Topic

@Serializable
data class NetworkTopic(
    val id: Int,
    val title: String,
    val order: Int,

    @SerialName("themeCards")
    val topicCards: List<NetworkTopicCard>? = null,
    val block: NetworkTopicBlock? = null
)

internal fun NetworkTopic.toInternalModel(): Topic = Topic(
    id = id,
    title = title,
    order = order,
    topicCards = topicCards?.map { it.toInternalModel() },
    block = block?.toInternalModel(),
)
