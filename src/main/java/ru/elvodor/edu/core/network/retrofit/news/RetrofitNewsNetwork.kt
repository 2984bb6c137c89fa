/*
 * Builds a Retrofit client for the news endpoint and exposes one suspend call that fetches news
 * and converts the response to the internal model. The Retrofit proxy is created eagerly at
 * construction inside a trace section.
 */
package ru.elvodor.edu.core.network.retrofit.news

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.network.model.news.response.resultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitNewsNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * The callFactory lambda reads the Lazy only when Retrofit issues a call, so the OkHttp
     * factory is not built until the first request.
     */
    private val networkApi = trace("RetrofitNewsNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitNewsNetworkApi::class.java)
    }

    /**
     * Runs through safeNetworkApiCall on the injected dispatcher, which is IO unless a caller
     * passes another.
     */
    suspend fun getNews(token: String) = safeNetworkApiCall(dispatcher) {
            networkApi.getNews(token).resultAsInternalModel
        }

}
