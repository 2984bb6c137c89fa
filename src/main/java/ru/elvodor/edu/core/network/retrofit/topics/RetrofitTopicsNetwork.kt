/*
 * Exposes the topic endpoints as suspend functions that return NetworkResult: one for the full
 * list and one for a single topic by id. The constructor builds RetrofitTopicsNetworkApi once with
 * the given JSON converter and the backend base URL. Each call goes through safeNetworkApiCall
 * with the injected dispatcher and is mapped with resultAsInternalModel.
 */
package ru.elvodor.edu.core.network.retrofit.topics

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.topics.response.resultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitTopicsNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The Lazy OkHttp call factory is resolved only when the first request is created, not while
     * this initializer runs.
     */
    private val networkApi: RetrofitTopicsNetworkApi = trace("RetrofitTopicsNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RetrofitTopicsNetworkApi::class.java)
    }

    suspend fun getAllTopics(token: String): NetworkResult<List<Topic>> =
        safeNetworkApiCall(dispatcher) { networkApi.getAllTopics(token).resultAsInternalModel }

    suspend fun getTopic(token: String, id: Int): NetworkResult<Topic> =
        safeNetworkApiCall(dispatcher) { networkApi.getTopic(token, id).resultAsInternalModel }
}
