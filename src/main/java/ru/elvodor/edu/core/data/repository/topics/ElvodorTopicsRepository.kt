/*
 * Loads topics over the network, either the whole list or one topic by ID. Each call suspends to
 * read the first emitted user data for its access token.
 */
package ru.elvodor.edu.core.data.repository.topics

import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorTopicsRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource
) : TopicsRepository {
    /**
     * The flow is read again on every call, so a changed token is picked up.
     */
    private val userData = preferencesDataSource.userData

    override suspend fun getAllTopics(): NetworkResult<List<Topic>> {
        // first() suspends until the preferences emit once.
        return networkDataSource.getAllTopics(userData.first().accessToken)
    }

    override suspend fun getTopic(id: Int): NetworkResult<Topic> {
        return networkDataSource.getTopic(userData.first().accessToken,id)
    }
}
