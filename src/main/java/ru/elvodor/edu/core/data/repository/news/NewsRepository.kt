/*
 * Contract for loading news; by default callers accept a previously held result.
 */
package ru.elvodor.edu.core.data.repository.news

import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.network.model.NetworkResult

interface NewsRepository {
    suspend fun getNews(refresh: Boolean = false): NetworkResult<List<News>>
}
