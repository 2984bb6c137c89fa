/*
 * Card value where title, order and type are required, while content, attachment and audio default
 * to null.
 */
package ru.elvodor.edu.core.model.data.topics

import ru.elvodor.edu.core.model.data.common.MediaFile

data class TopicCard(
    val id: Int,
    val title: String,
    val content: String? = null,
    val order: Int,
    val type: TopicCardType,
    val attachment: MediaFile? = null,
    val audio: MediaFile? = null
)
