/*
 * Holds a topic's id, title and sort order, plus optional cards and block.
 */
package ru.elvodor.edu.core.model.data.topics

data class Topic(
    val id: Int,
    val title: String,
    val order: Int,

    val topicCards: List<TopicCard>? = null,
    val block: TopicBlock? = null,
)
