/*
 * Lists the only two values a TopicCard's type field can take.
 */
package ru.elvodor.edu.core.model.data.topics

enum class TopicCardType {
    NOTES,
    VIDEO
}
