/*
 * Fetches Gai tests and their results from the network data source, reading the access token from
 * stored user data on every call and returning the NetworkResult as is.
 */
package ru.elvodor.edu.core.data.repository.gai

import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.gai.GaiTest
import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorGaiTestsRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : GaiTestsRepository {

    /**
     * Each call takes first() of this flow, so no token is cached here and an updated one applies
     * to the next request.
     */
    private val userData = preferencesDataSource.userData

    override suspend fun getGaiTestsResults(): NetworkResult<List<GaiTestResult>> {
        return networkDataSource.getGaiTestsResults(userData.first().accessToken)
    }

    override suspend fun getGaiTests(): NetworkResult<List<GaiTest>> {
        return networkDataSource.getGaiTests(userData.first().accessToken)
    }

}
