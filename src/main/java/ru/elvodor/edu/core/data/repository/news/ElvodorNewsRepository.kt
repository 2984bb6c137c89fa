/*
 * Keeps the latest news result in memory and goes to the network only when a refresh is asked for
 * or nothing is held yet. Each fetch reads the access token from the first value of the stored
 * user data. A mutex guards every read and write of the held result.
 */
package ru.elvodor.edu.core.data.repository.news

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.elvodor.edu.core.common.Mutable
import ru.elvodor.edu.core.common.mutableTypeOf
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorNewsRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : NewsRepository {

    private val userData = preferencesDataSource.userData

    private val repositoryMutex = Mutex()
    /**
     * Stores the result as returned, without inspecting it, so later non-refresh calls get that
     * same result whatever it holds.
     */
    private var latestNews: Mutable<NetworkResult<List<News>>> = mutableTypeOf()

    override suspend fun getNews(refresh: Boolean): NetworkResult<List<News>> {
        if (refresh || latestNews.value == null) {
            val token = userData.first().accessToken
            // The request runs outside the lock, so concurrent callers may each fetch, and the
            // last write is the one kept.
            val result = networkDataSource.getNews(token = token)

            repositoryMutex.withLock {
                latestNews.value = result
            }
        }

        return repositoryMutex.withLock {
            latestNews.requireValue()
        }
    }
}
