/*
 * Fetches GAI tests and the caller's test results from the backend. Construction builds one
 * Retrofit proxy for RetrofitGaiTestsNetworkApi. Each public method calls that proxy inside
 * safeNetworkApiCall with the injected dispatcher, maps the response through
 * getResultAsInternalModel and returns the outcome as a NetworkResult.
 */
package ru.elvodor.edu.core.network.retrofit.gai

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.gai.GaiTest
import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.gai.response.getResultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitGaiTestsNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Built once under a named trace section. The callFactory lambda reads okhttpCallFactory.value
     * only when a request runs, so the OkHttp factory is not created until the first call.
     */
    private val networkApi = trace("RetrofitGaiTestsNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitGaiTestsNetworkApi::class.java)
    }

    /**
     * The token is sent unchanged as the Authorization header; no scheme prefix is added here.
     */
    suspend fun getGaiTestsResults(token: String): NetworkResult<List<GaiTestResult>> =
        safeNetworkApiCall(dispatcher) {
            networkApi
                .getGaiTestsResults(token)
                .getResultAsInternalModel()
        }

    suspend fun getAllGaiTests(token: String): NetworkResult<List<GaiTest>> =
        safeNetworkApiCall(dispatcher) {
            networkApi
                .getGaiTests(token)
                .getResultAsInternalModel()
        }
}
