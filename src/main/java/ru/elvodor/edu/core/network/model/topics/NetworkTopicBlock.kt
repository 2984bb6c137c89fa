/*
 * Decodes a topic block's id and name from JSON and copies both unchanged into the domain
 * TopicBlock.
 */
package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.topics.TopicBlock

@Serializable
data class NetworkTopicBlock(
    val id: Int, val name: String
)

fun NetworkTopicBlock.toInternalModel() = TopicBlock(
    id = id, name = name
)
