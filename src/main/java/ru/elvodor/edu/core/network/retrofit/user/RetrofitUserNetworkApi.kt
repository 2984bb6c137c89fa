/*
 * Declares the HTTP contract that Retrofit turns into an implementation at runtime. The id fills
 * the {id} segment of each path, and the token is sent unchanged as the Authorization header.
 */
package ru.elvodor.edu.core.network.retrofit.user

import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.elvodor.edu.core.network.model.user.response.NetworkGetUserTestMistakesResponse
import ru.elvodor.edu.core.network.model.user.response.UploadUserAvatarResponse

internal interface RetrofitUserNetworkApi {
    @GET("user/{id}/test-mistakes")
    suspend fun getUserTestMistakes(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): NetworkGetUserTestMistakesResponse

    @Multipart
    @POST("user/{id}/avatar")
    suspend fun uploadUserAvatar(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Part bodyPart: MultipartBody.Part,
    ): UploadUserAvatarResponse
}
