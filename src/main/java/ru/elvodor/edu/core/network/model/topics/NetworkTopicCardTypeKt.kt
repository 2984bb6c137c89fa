package ru.elvodor.edu.core.network.model.topics

import ru.elvodor.edu.core.model.data.topics.TopicCardType

/**
 * Exhaustive when, so adding a wire type without a domain counterpart stops compilation.
 */
internal fun NetworkTopicCardType.toInternalModel(): TopicCardType = when (this) {
    NetworkTopicCardType.NOTES -> TopicCardType.NOTES
    NetworkTopicCardType.VIDEO -> TopicCardType.VIDEO
}
