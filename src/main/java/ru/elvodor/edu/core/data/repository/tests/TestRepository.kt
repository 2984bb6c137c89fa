/*
 * Declares suspending access to tests and answer submission, with each outcome wrapped in a
 * NetworkResult.
 */
package ru.elvodor.edu.core.data.repository.tests

import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.model.NetworkResult

interface TestRepository {

    suspend fun getTest(id: Int): NetworkResult<Test>
    /**
     * Submits one answer for one question of one test.
     */
    suspend fun putTestAnswer(
        answerID: Int,
        questionID: Int,
        testID: Int
    ): NetworkResult<CorrectTestAnswer>
}
