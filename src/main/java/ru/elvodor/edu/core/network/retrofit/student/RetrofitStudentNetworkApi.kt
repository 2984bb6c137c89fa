/*
 * Declares the student HTTP endpoints as paths relative to the base URL set when the Retrofit
 * builder creates this interface. Each method sends the caller's token verbatim in the
 * Authorization header and puts the student id in the path. Retrofit decodes each response into a
 * network response type, which RetrofitStudentNetwork then maps or discards.
 */
package ru.elvodor.edu.core.network.retrofit.student

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.elvodor.edu.core.network.model.student.NetworkMedicalCardAttachmentType
import ru.elvodor.edu.core.network.model.student.body.PatchStudentBody
import ru.elvodor.edu.core.network.model.student.response.NetworkGetStudentDrivingLessonsResponse
import ru.elvodor.edu.core.network.model.student.response.NetworkGetStudentExamEntriesResponse
import ru.elvodor.edu.core.network.model.student.response.NetworkGetStudentResponse
import ru.elvodor.edu.core.network.model.student.response.NetworkPatchStudentResponse
import ru.elvodor.edu.core.network.model.student.response.UploadMedicalCardAttachmentResponse

internal interface RetrofitStudentNetworkApi {
    /**
     * The token becomes the whole header value, so any scheme prefix the server expects must
     * already be in it.
     */
    @GET("student/{id}")
    suspend fun getStudent(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): NetworkGetStudentResponse

    /**
     * The body is serialized by the JSON converter configured on the Retrofit builder.
     */
    @PATCH("student/{id}")
    suspend fun patchStudent(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body body: PatchStudentBody,
    ): NetworkPatchStudentResponse

    @GET("student/{id}/driving")
    suspend fun getStudentDrivingLessons(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): NetworkGetStudentDrivingLessonsResponse

    @GET("student/{id}/exam-entries")
    suspend fun getStudentExamEntries(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): NetworkGetStudentExamEntriesResponse

    @Multipart
    @POST("student/{id}/upload-medcard-attachment")
    suspend fun uploadMedicalCardAttachment(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("type") type: NetworkMedicalCardAttachmentType,
        @Part bodyPart: MultipartBody.Part,
    ): UploadMedicalCardAttachmentResponse
}
