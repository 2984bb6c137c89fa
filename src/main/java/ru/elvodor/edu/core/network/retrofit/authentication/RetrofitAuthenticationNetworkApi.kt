/*
 * Declares the authentication endpoints that RetrofitAuthenticationNetwork turns into a Retrofit
 * implementation. Four of them are POSTs whose bodies and responses go through the JSON converter
 * configured there. The profile endpoint is a GET authorized by a header instead of a body.
 */
package ru.elvodor.edu.core.network.retrofit.authentication

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.elvodor.edu.core.network.model.authentication.body.LoginBody
import ru.elvodor.edu.core.network.model.authentication.body.RecoverUserPasswordBody
import ru.elvodor.edu.core.network.model.authentication.body.RegisterBody
import ru.elvodor.edu.core.network.model.authentication.response.NetworkGetProfileResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkLoginResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkRecoverUserPasswordResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkRefreshTokenResponse
import ru.elvodor.edu.core.network.model.authentication.response.NetworkRegisterResponse

/**
 * Internal visibility keeps this interface from being referenced outside its module.
 */
internal interface RetrofitAuthenticationNetworkApi {

    @POST("auth/registration")
    suspend fun register(
        @Body body: RegisterBody
    ): NetworkRegisterResponse

    @POST("auth/login")
    suspend fun login(
        @Body body: LoginBody
    ): NetworkLoginResponse

    /**
     * The body is a bare String, so the JSON converter encodes the token value itself as the whole
     * payload rather than as a field of an object.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(
        @Body refreshToken: String
    ): NetworkRefreshTokenResponse

    @POST("auth/get-new-password")
    suspend fun getNewPassword(
        @Body body: RecoverUserPasswordBody
    ): NetworkRecoverUserPasswordResponse

    /**
     * This is the only endpoint without a body; the caller's value is placed verbatim in the
     * Authorization header.
     */
    @GET("auth/profile")
    suspend fun getProfile(
        @Header("Authorization") token: String
    ): NetworkGetProfileResponse

}
