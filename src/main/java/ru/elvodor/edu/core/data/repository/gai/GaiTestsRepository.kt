/*
 * Declares the two suspending reads for Gai tests and their results, each wrapped in
 * NetworkResult.
 */
package ru.elvodor.edu.core.data.repository.gai

import ru.elvodor.edu.core.model.data.gai.GaiTest
import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.core.network.model.NetworkResult

interface GaiTestsRepository {
    suspend fun getGaiTestsResults(): NetworkResult<List<GaiTestResult>>
    suspend fun getGaiTests(): NetworkResult<List<GaiTest>>
}
