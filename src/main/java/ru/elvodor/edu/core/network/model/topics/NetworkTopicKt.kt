package ru.elvodor.edu.core.network.model.topics

import ru.elvodor.edu.core.model.data.topics.Topic

/**
 * A null card list stays null rather than becoming empty, and cards keep their received order.
 */
internal fun NetworkTopic.toInternalModel(): Topic = Topic(
    id = id,
    title = title,
    order = order,
    topicCards = topicCards?.map { it.toInternalModel() },
    block = block?.toInternalModel(),
)
