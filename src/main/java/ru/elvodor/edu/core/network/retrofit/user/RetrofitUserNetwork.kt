/*
 * Wraps a Retrofit client for the user endpoints. The constructor builds the generated API once,
 * and each suspend method calls one endpoint inside safeNetworkApiCall, passing the injected
 * dispatcher and getting back a NetworkResult. The mistakes call maps its response into
 * TestQuestion models through getResultAsInternalModel. The avatar call turns a File into a
 * multipart part and yields Unit.
 */
package ru.elvodor.edu.core.network.retrofit.user

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.user.response.getResultAsInternalModel
import ru.elvodor.edu.core.network.model.util.toRequestBodyPart
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitUserNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Built once per instance. The trace block records the Retrofit setup under the section name
     * RetrofitUserNetwork, and the converter uses the injected Json to write request bodies and
     * read response bodies.
     */
    private val networkApi = trace("RetrofitUserNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            // The call factory is resolved lazily on the first request
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitUserNetworkApi::class.java)
    }

    suspend fun getUserTestMistakes(token: String, id: Int): NetworkResult<List<TestQuestion>> = safeNetworkApiCall(dispatcher) {
        getResultAsInternalModel(networkApi.getUserTestMistakes(token, id))
    }

    /**
     * The UploadUserAvatarResponse body is dropped, so callers learn only success or failure
     * through the NetworkResult.
     */
    suspend fun uploadUserAvatar(token: String, id: Int, file: File): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        networkApi.uploadUserAvatar(token, id, file.toRequestBodyPart())
    }
}
