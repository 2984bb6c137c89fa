/*
 * Fetches the list of open groups from the backend. Construction builds a Retrofit proxy for
 * RetrofitGroupNetworkApi. getOpenGroups runs its single call inside safeNetworkApiCall with the
 * injected dispatcher, then reads the resultAsInternalModel property to produce a NetworkResult
 * holding a list of Group.
 */
package ru.elvodor.edu.core.network.retrofit.group

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.group.response.resultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitGroupNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The callFactory lambda reads okhttpCallFactory.value only when a request runs, so
     * constructing this class does not create the OkHttp factory.
     */
    private val networkApi = trace("RetrofitGroupNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitGroupNetworkApi::class.java)
    }

    /**
     * Unlike the GAI calls, this request sends no token.
     */
    suspend fun getOpenGroups(): NetworkResult<List<Group>> =
        safeNetworkApiCall(dispatcher) {
            networkApi
                .getOpenGroups()
                .resultAsInternalModel
        }
}
