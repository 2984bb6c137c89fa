/*
 * Exposes a news response's result list converted to internal News models, one per element, in the
 * same order.
 */
package ru.elvodor.edu.core.network.model.news.response

import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.network.model.news.NetworkNews
import ru.elvodor.edu.core.network.model.news.toInternalModel

val NetworkGetNewsResponse.resultAsInternalModel: List<News>
    get() = result.map(NetworkNews::toInternalModel)
