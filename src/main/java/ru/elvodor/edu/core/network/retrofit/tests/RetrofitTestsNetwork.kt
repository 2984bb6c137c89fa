/*
 * Wraps the test endpoints as suspend functions that return NetworkResult instead of raw
 * responses. The constructor builds a Retrofit RetrofitTestsNetworkApi once. Each public method
 * passes the stored dispatcher, which defaults to Dispatchers.IO, and a block to
 * safeNetworkApiCall. That block calls the API and turns the response into a model type through
 * resultAsInternalModel.
 */
package ru.elvodor.edu.core.network.retrofit.tests

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.tests.body.PutTestAnswerBody
import ru.elvodor.edu.core.network.model.tests.response.resultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitTestsNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * This initializer runs during construction inside a trace section. The call factory reads
     * okhttpCallFactory.value only when Retrofit creates a request, so the OkHttp factory is not
     * made until the first call. Retrofit rejects a base URL that does not end in a slash.
     */
    private val networkApi: RetrofitTestsNetworkApi = trace("RetrofitTestsNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RetrofitTestsNetworkApi::class.java)
    }

    suspend fun getTest(token: String, id: Int): NetworkResult<Test> =
        safeNetworkApiCall(dispatcher) { networkApi.getTest(token, id).resultAsInternalModel }

    /**
     * The three ids go into one PutTestAnswerBody, which is sent as JSON. The mapped response
     * comes back as a CorrectTestAnswer wrapped in NetworkResult.
     */
    suspend fun putTestAnswer(
        token: String,
        answerID: Int,
        questionID: Int,
        testID: Int
    ): NetworkResult<CorrectTestAnswer> =
        safeNetworkApiCall(dispatcher) {
            networkApi.putTestAnswer(
                token,
                PutTestAnswerBody(answerID, questionID, testID)
            ).resultAsInternalModel
        }
}
