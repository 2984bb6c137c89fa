/*
 * Exposes exam operations to the rest of the app as suspend functions that return NetworkResult.
 * The constructor builds one Retrofit client for RetrofitExamsNetworkApi. Each method builds any
 * request body from domain types and calls the API inside safeNetworkApiCall on the injected
 * dispatcher. Where a value comes back, it is mapped to domain models.
 */
package ru.elvodor.edu.core.network.retrofit.exams

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace


import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.model.data.exams.ExamHelp
import ru.elvodor.edu.core.model.data.exams.ExamSubType
import ru.elvodor.edu.core.model.data.exams.ExamType
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.exams.toNetworkModel
import ru.elvodor.edu.core.network.model.exams.body.GetExamsHelpBody
import ru.elvodor.edu.core.network.model.exams.body.SignUpToExamBody
import ru.elvodor.edu.core.network.model.exams.response.resultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitExamsNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The client is built at construction inside a trace section. The callFactory lambda runs for
     * each request, so the Lazy OkHttp factory is first read when the first request is made, not
     * here.
     */
    private val networkApi = trace("RetrofitExamsNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitExamsNetworkApi::class.java)
    }

    suspend fun getAllExams(token: String): NetworkResult<List<Exam>> =
        safeNetworkApiCall(dispatcher = dispatcher) {
            // The resultAsInternalModel mapping is inside the wrapped block, so it also runs on
            // the dispatcher and under the same wrapper as the request.
            networkApi.getAllExams(token).resultAsInternalModel
        }

    suspend fun getExamsHelp(
        token: String,
        type: ExamType,
        subType: ExamSubType
    ): NetworkResult<ExamHelp> =
        safeNetworkApiCall(dispatcher = dispatcher) {
            // The domain type and subtype are converted with toNetworkModel before they go into
            // the request body.
            networkApi.getExamHelp(
                token = token,
                body = GetExamsHelpBody(
                    type = type.toNetworkModel(),
                    subType = subType.toNetworkModel()
                )
            ).resultAsInternalModel
        }

    suspend fun signUpToExam(
        token: String,
        id: Int,
        studentID: Int
    ): NetworkResult<Unit> =
        safeNetworkApiCall(dispatcher = dispatcher) {
            // The response object is not mapped, because the result type is Unit and only success
            // or failure reaches the caller.
            networkApi.signUpToExam(
                token = token,
                id = id,
                body = SignUpToExamBody(studentID)
            )
        }

    suspend fun deleteExamEntry(
        token: String,
        id: Int
    ): NetworkResult<Unit> =
        safeNetworkApiCall(dispatcher = dispatcher) {
            // Like sign-up, this reports only success or failure, and the id selects an exam entry
            // rather than an exam.
            networkApi.deleteExamEntry(
                token = token,
                id = id
            )
        }
}
