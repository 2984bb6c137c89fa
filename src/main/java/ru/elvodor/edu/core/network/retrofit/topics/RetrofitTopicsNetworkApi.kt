/*
 * Retrofit interface for topic requests under the themes path. The themes path returns all topics,
 * and themes/{id} returns one, so id 3 gives themes/3. Each token goes unchanged into the
 * Authorization header.
 */
package ru.elvodor.edu.core.network.retrofit.topics

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import ru.elvodor.edu.core.network.model.topics.response.NetworkGetAllTopicsResponse
import ru.elvodor.edu.core.network.model.topics.response.NetworkGetTopicResponse

internal interface RetrofitTopicsNetworkApi {
    @GET(value = "themes")
    suspend fun getAllTopics(
        @Header("Authorization") token: String
    ): NetworkGetAllTopicsResponse

    @GET(value = "themes/{id}")
    suspend fun getTopic(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): NetworkGetTopicResponse
}
