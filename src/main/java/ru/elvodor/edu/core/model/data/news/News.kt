/*
 * Immutable news item with an id, title, body text and a kotlinx Instant date.
 */
package ru.elvodor.edu.core.model.data.news

import kotlinx.datetime.Instant

data class News(
    val id: Int,
    val title: String,
    val body: String,
    val date: Instant,
)
