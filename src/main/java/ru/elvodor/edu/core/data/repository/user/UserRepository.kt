/*
 * Declares the user operations the data layer offers: fetching test mistakes and uploading an
 * avatar file, each wrapped in a network result.
 */
package ru.elvodor.edu.core.data.repository.user

import java.io.File
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.network.model.NetworkResult

interface UserRepository {
    suspend fun getUserTestMistakes(): NetworkResult<List<TestQuestion>>
    suspend fun uploadUserAvatar(file: File): NetworkResult<Unit>
}
