package ru.elvodor.edu.core.network.model.topics

import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * Maps a wire card to the domain card; optional media stay null when absent instead of being
 * replaced by defaults.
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
