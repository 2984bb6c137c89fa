/*
 * Wraps the authentication HTTP endpoints in suspend functions, each of which runs through
 * safeNetworkApiCall with the injected dispatcher and returns a NetworkResult. Constructing the
 * class builds a Retrofit implementation of RetrofitAuthenticationNetworkApi from the backend base
 * URL and the given Json. The OkHttp call factory is only resolved when a request is actually
 * issued. Each public method packs plain arguments into a request body or header and calls the
 * matching endpoint. Token and profile responses are turned into ApiTokens and Profile through
 * resultAsInternalModel.
 */
package ru.elvodor.edu.core.network.retrofit.authentication

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.authentication.body.LoginBody
import ru.elvodor.edu.core.network.model.authentication.body.RecoverUserPasswordBody
import ru.elvodor.edu.core.network.model.authentication.body.RegisterBody
import ru.elvodor.edu.core.network.model.authentication.response.NetworkGetProfileResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkLoginResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkRecoverUserPasswordResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkRefreshTokenResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkRegisterResponse
import ru.elvodor.edu.core.network.model.authentication.response.resultAsInternalModel
import ru.elvodor.edu.core.network.model.car.toNetworkModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitAuthenticationNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Built eagerly at construction inside a named trace section, so Retrofit setup shows up in
     * system traces. The relative "auth/..." paths resolve against BACKEND_URL, and Retrofit
     * refuses to build unless that base URL ends with a slash.
     */
    private val networkApi =
        trace("RetrofitAuthenticationNetwork") {
            Retrofit.Builder()
                .baseUrl(BuildConfig.BACKEND_URL)
                .callFactory { request -> okhttpCallFactory.value.newCall(request) }
                // We use callFactory lambda stub to defer creating the OkHttp call factory
                .addConverterFactory(
                    networkJson.asConverterFactory(
                        "application/json".toMediaType()
                    )
                )
                .build()
                .create(RetrofitAuthenticationNetworkApi::class.java)
        }

    /**
     * The decoded registration response is dropped: the block's result type is Unit, so the caller
     * sees only the NetworkResult outcome. groupId is sent as groupID, and transmission is mapped
     * to its network form first.
     */
    suspend fun register(
        email: String,
        groupId: Int,
        hasEnterPass: Boolean,
        name: String,
        needCall: Boolean,
        patronymic: String,
        phoneNumber: String,
        surname: String,
        transmission: TransmissionType
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        val body = RegisterBody(
            email = email,
            name = name,
            surname = surname,
            patronymic = patronymic,
            phoneNumber = phoneNumber,
            needCall = needCall,
            hasEnterPass = hasEnterPass,
            groupID = groupId,
            transmission = transmission.toNetworkModel()
        )
        networkApi.register(body)
    }

    suspend fun login(
        email: String, password: String
    ): NetworkResult<ApiTokens> = safeNetworkApiCall(dispatcher) {
        // The mapping to ApiTokens runs inside the same wrapped block as the request, not after
        // safeNetworkApiCall returns.
        networkApi.login(LoginBody(email, password)).resultAsInternalModel
    }

    suspend fun refreshToken(
        refreshToken: String
    ): NetworkResult<ApiTokens> = safeNetworkApiCall(dispatcher) {
        // The token string goes out as the entire request body, not wrapped in a body class.
        networkApi.refreshToken(refreshToken).resultAsInternalModel
    }

    suspend fun getNewPassword(
        email: String
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        // As with register, the recovery response is discarded and only the outcome is returned.
        networkApi.getNewPassword(RecoverUserPasswordBody(email))
    }

    suspend fun getProfile(
        token: String
    ): NetworkResult<Profile> = safeNetworkApiCall(dispatcher) {
        // The token is passed through unchanged as the Authorization header value, so any scheme
        // prefix must already be part of it.
        networkApi.getProfile(token).resultAsInternalModel
    }
}
