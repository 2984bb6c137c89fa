@file:JvmName("NetworkTopicBlockKt")

package ru.elvodor.edu.core.network.model.topics

import ru.elvodor.edu.core.model.data.topics.TopicBlock

/**
 * Maps the network block onto the internal TopicBlock, copying id and name unchanged.
 */
fun NetworkTopicBlock.toInternalModel() = TopicBlock(
    id = id, name = name
)
