/*
 * Groups news items under a single date string for sectioned display.
 */
package ru.elvodor.edu.feature.news.model

import ru.elvodor.edu.core.model.data.news.News

internal data class NewsDateSection(
    val date: String,
    val news: List<News>
)
