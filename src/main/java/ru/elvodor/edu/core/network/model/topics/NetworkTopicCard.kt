/*
 * Holds one topic card as decoded from JSON and maps it to the app's TopicCard, converting the
 * card type and each present media file through their own toInternalModel mappers.
 */
package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile
import ru.elvodor.edu.core.network.model.common.toInternalModel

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

/**
 * Absent attachment or audio stays null instead of being mapped.
 */
internal fun NetworkTopicCard.toInternalModel(): TopicCard = TopicCard(
    id = id,
    title = title,
    content = content,
    order = order,
    type = type.toInternalModel(),
    attachment = attachment?.toInternalModel(),
    audio = audio?.toInternalModel(),
)
