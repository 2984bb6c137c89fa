/*
 * Decodes a news item whose date is read by InstantSerializer and whose type is optional, then
 * maps it to News. The type is not carried over into News, so items of every type map the same
 * way.
 */
package ru.elvodor.edu.core.network.model.news

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.NewsTypeSerializer

@Serializable
data class NetworkNews(
    val id: Int,
    val title: String,
    val body: String,
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    @Serializable(with = NewsTypeSerializer::class)
    val type: NetworkNewsType? = null,
)

fun NetworkNews.toInternalModel(): News = News(id = id, title = title, body = body, date = date)
