/*
 * Immutable value that pairs an integer id with a display name.
 */
package ru.elvodor.edu.core.model.data.topics

data class TopicBlock(
    val id: Int,
    val name: String,
)
