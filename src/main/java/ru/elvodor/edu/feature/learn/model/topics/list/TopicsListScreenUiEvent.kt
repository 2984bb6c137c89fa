/*
 * Models the one topics-list user action: tapping a topic, identified by its integer ID.
 */
package ru.elvodor.edu.feature.learn.model.topics.list

sealed interface TopicsListScreenUiEvent {

    data class TopicClicked(val topicID: Int) : TopicsListScreenUiEvent
}
