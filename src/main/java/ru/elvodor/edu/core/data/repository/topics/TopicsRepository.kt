/*
 * Declares suspending lookups for all topics or for one topic by ID, each wrapped in a
 * NetworkResult.
 */
package ru.elvodor.edu.core.data.repository.topics

import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.network.model.NetworkResult

interface TopicsRepository {
    suspend fun getAllTopics(): NetworkResult<List<Topic>>
    suspend fun getTopic(id: Int): NetworkResult<Topic>
}
