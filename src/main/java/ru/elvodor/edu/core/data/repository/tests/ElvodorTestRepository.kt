/*
 * Fetches a test and submits answers to it over the network. Before each call it reads the current
 * access token from the stored user preferences, then returns the network data source's result
 * unchanged.
 */
package ru.elvodor.edu.core.data.repository.tests

import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorTestRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : TestRepository {
    /**
     * Holds the preferences flow rather than a token, so each call reads the token stored at that
     * moment.
     */
    private val userData = preferencesDataSource.userData

    override suspend fun getTest(id: Int): NetworkResult<Test> {
        return networkDataSource.getTest(userData.first().accessToken, id)
    }

    override suspend fun putTestAnswer(
        answerID: Int,
        questionID: Int,
        testID: Int,
    ): NetworkResult<CorrectTestAnswer> {
        // Arguments are passed in the data source's order: token first, then answer, question and
        // test IDs.
        return networkDataSource.putTestAnswer(
            userData.first().accessToken,
            answerID,
            questionID,
            testID,
        )
    }
}
