/*
 * Calls the attestation endpoints and returns app models. Each call goes through
 * safeNetworkApiCall on the given dispatcher, which is IO by default. The Retrofit service is
 * built once, when this class is created, inside a trace section, but the OkHttp call factory is
 * resolved only on the first request. Each method turns the app's AttestationType into the network
 * type id used in the path or body, and the caller passes the Authorization header value as token.
 */
package ru.elvodor.edu.core.network.retrofit.attestation

import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.network.BuildConfig
import ru.elvodor.edu.core.network.model.attestation.body.PutAttestationAnswerBody
import ru.elvodor.edu.core.network.model.attestation.body.ResetAttestationBody
import ru.elvodor.edu.core.network.model.attestation.body.RunAttestationBody
import ru.elvodor.edu.core.network.model.attestation.response.resultAsInternalModel
import ru.elvodor.edu.core.network.model.attestation.response.toInternalModel
import ru.elvodor.edu.core.network.model.attestation.toNetworkType
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitAttestationNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val networkApi = trace("RetrofitAttestationNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitAttestationNetworkApi::class.java)
    }

    /**
     * This call uses the resultAsInternalModel property, while the other calls use a
     * toInternalModel function.
     */
    suspend fun getAllAttestations(token: String) = safeNetworkApiCall(dispatcher) {
        networkApi.getAllAttestations(token).resultAsInternalModel
    }

    suspend fun resumeAttestation(token: String, type: AttestationType) = safeNetworkApiCall(dispatcher) {
        networkApi.resumeAttestation(token, type.toNetworkType().id).toInternalModel()
    }

    /**
     * Both ids are optional and go into the run body exactly as given.
     */
    suspend fun runAttestation(token: String, type: AttestationType, examEntryID: Int?, gaiTestID: Int?) =
        safeNetworkApiCall(dispatcher) {
            networkApi.runAttestation(
                token = token,
                id = type.toNetworkType().id,
                body = RunAttestationBody(examEntryID = examEntryID, gaiTestID = gaiTestID),
            ).toInternalModel()
        }

    suspend fun putAttestationAnswer(token: String, type: AttestationType, body: PutAttestationAnswerBody) =
        safeNetworkApiCall(dispatcher) {
            networkApi.putAttestationAnswer(token, type.toNetworkType().id, body).toInternalModel()
        }

    /**
     * The reset response is discarded and Unit is returned, so a successful reset carries no data.
     */
    suspend fun resetAttestation(token: String, type: AttestationType) = safeNetworkApiCall(dispatcher) {
        networkApi.resetAttestation(token, ResetAttestationBody(id = type.toNetworkType().id))
        Unit
    }
}
