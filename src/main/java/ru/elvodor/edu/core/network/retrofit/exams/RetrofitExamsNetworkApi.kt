/*
 * Declares the Retrofit endpoints for exams: listing all exams, searching help, signing up to an
 * exam and deleting an exam entry. Each call passes the token unchanged as the Authorization
 * header value.
 */
package ru.elvodor.edu.core.network.retrofit.exams

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.elvodor.edu.core.network.model.exams.body.GetExamsHelpBody
import ru.elvodor.edu.core.network.model.exams.body.SignUpToExamBody
import ru.elvodor.edu.core.network.model.exams.response.NetworkDeleteExamEntryResponse
import ru.elvodor.edu.core.network.model.exams.response.NetworkGetAllExamsResponse
import ru.elvodor.edu.core.network.model.exams.response.NetworkGetExamHelpResponse
import ru.elvodor.edu.core.network.model.exams.response.NetworkSignUpToExamResponse

internal interface RetrofitExamsNetworkApi {

    /**
     * This request has no body, so only the token header is sent.
     */
    @GET("exams")
    suspend fun getAllExams(
        @Header("Authorization") token: String
    ): NetworkGetAllExamsResponse

    @POST("exams/help/search")
    suspend fun getExamHelp(
        @Header("Authorization") token: String,
        @Body body: GetExamsHelpBody
    ): NetworkGetExamHelpResponse

    /**
     * An id of 7 is sent as exams/7/signup, and the student goes in the body.
     */
    @POST("exams/{id}/signup")
    suspend fun signUpToExam(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body body: SignUpToExamBody
    ): NetworkSignUpToExamResponse

    /**
     * This uses the exam-entry path, not exams, so an id of 3 is sent as exam-entry/3.
     */
    @DELETE("exam-entry/{id}")
    suspend fun deleteExamEntry(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): NetworkDeleteExamEntryResponse
}
