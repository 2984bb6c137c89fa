/*
 * Gets the signed-in user's test mistakes and uploads an avatar, using credentials kept in stored
 * preferences. Each call reads the access token and user ID from the preferences flow. It then
 * passes them to the network data source and returns that source's result unchanged.
 */
package ru.elvodor.edu.core.data.repository.user

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.datastore.model.UserData
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorUserRepository(private val networkDataSource: ElvodorNetworkDataSource, preferencesDataSource: AppPreferencesDataSource) : UserRepository {

    /**
     * The flow is kept, not collected; each call takes one current value with first(), which
     * suspends until the flow emits.
     */
    private val userData: Flow<UserData> = preferencesDataSource.userData

    override suspend fun getUserTestMistakes(): NetworkResult<List<TestQuestion>> {
        val authToken = userData.first().accessToken
        val userId = userData.first().userID
        return networkDataSource.getUserTestMistakes(
            token = authToken,
            id = userId
        )
    }

    /**
     * The file goes to the network source as given, along with the current token and ID.
     */
    override suspend fun uploadUserAvatar(file: File): NetworkResult<Unit> {
        val authToken = userData.first().accessToken
        val userId = userData.first().userID
        return networkDataSource.uploadUserAvatar(
            token = authToken,
            id = userId,
            file = file
        )
    }
}
