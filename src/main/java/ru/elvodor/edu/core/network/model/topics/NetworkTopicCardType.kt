/*
 * Lists card kinds by integer key, with a custom serializer handling their wire form;
 * toInternalModel maps each kind one-to-one to TopicCardType.
 */
package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.topics.TopicCardType
import ru.elvodor.edu.core.network.serializers.TopicCardTypeSerializer

@Serializable(with = TopicCardTypeSerializer::class)
enum class NetworkTopicCardType(val key: Int) {
    NOTES(key = 0),
    VIDEO(key = 1);

    companion object {
        /**
         * An unmatched key such as 2 throws NoSuchElementException, since first finds no entry.
         */
        fun findByKey(key: Int) = NetworkTopicCardType.entries.first { it.key == key }
    }
}

internal fun NetworkTopicCardType.toInternalModel(): TopicCardType = when (this) {
    NetworkTopicCardType.NOTES -> TopicCardType.NOTES
    NetworkTopicCardType.VIDEO -> TopicCardType.VIDEO
}
