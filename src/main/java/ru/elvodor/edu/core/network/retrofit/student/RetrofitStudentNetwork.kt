/*
 * Wraps the student endpoints of the backend for the rest of the app, turning Retrofit calls into
 * NetworkResult values. Every public method runs its request through safeNetworkApiCall on the
 * injected dispatcher. The read methods map the response with resultAsInternalModel inside that
 * block. The write and upload methods discard the response and yield Unit. All of them share the
 * one Retrofit proxy built when the class is constructed.
 */
package ru.elvodor.edu.core.network.retrofit.student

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
import retrofit2.create
import ru.elvodor.edu.core.model.data.student.AddressPatch
import ru.elvodor.edu.core.model.data.student.DocumentPatch
import ru.elvodor.edu.core.model.data.student.MedicalCardAttachmentType
import ru.elvodor.edu.core.model.data.student.MedicalCardPatch
import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.model.data.student.StudentDetailsPatch
import ru.elvodor.edu.core.model.data.student.StudentDrivingLessons
import ru.elvodor.edu.core.model.data.student.StudentExamEntries
import ru.elvodor.edu.core.model.data.user.UserDetailsPatch
import ru.elvodor.edu.core.model.data.user.UserPatch
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.student.toNetworkModel
import ru.elvodor.edu.core.network.model.student.body.PatchStudentBody
import ru.elvodor.edu.core.network.model.student.response.resultAsInternalModel
import ru.elvodor.edu.core.network.model.user.toNetworkModel
import ru.elvodor.edu.core.network.model.util.toRequestBodyPart
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to every safeNetworkApiCall, so a caller
 * may substitute another one.
 */
class RetrofitStudentNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Built eagerly in the constructor inside a trace section named "RetrofitStudentNetwork".
     * Request and response bodies go through the networkJson converter, and request bodies are
     * tagged application/json.
     */
    private val networkApi: RetrofitStudentNetworkApi =
        trace("RetrofitStudentNetwork") {
            Retrofit.Builder()
                .baseUrl(BuildConfig.BACKEND_URL)
                // The OkHttp call factory is resolved lazily on the first request
                .callFactory { okhttpCallFactory.value.newCall(it) }
                .addConverterFactory(
                    networkJson.asConverterFactory("application/json".toMediaType()),
                )
                .build()
                .create<RetrofitStudentNetworkApi>()
        }

    suspend fun getStudent(token: String, id: Int): NetworkResult<StudentDetails> {
        // The resultAsInternalModel mapping sits inside the safeNetworkApiCall block, so it runs
        // on the dispatcher together with the request.
        return safeNetworkApiCall(dispatcher) {
            networkApi.getStudent(token, id).resultAsInternalModel
        }
    }

    /**
     * Every section is optional, and a null argument leaves the matching field of PatchStudentBody
     * null. Whether those null fields are sent depends on the networkJson configuration.
     */
    suspend fun patchStudent(
        token: String,
        id: Int,
        address: AddressPatch?,
        userDetails: UserDetailsPatch?,
        document: DocumentPatch?,
        medicalCard: MedicalCardPatch?,
        student: StudentDetailsPatch?,
        user: UserPatch?,
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        val body = PatchStudentBody(
            address = address?.toNetworkModel(),
            userDetails = userDetails?.toNetworkModel(),
            document = document?.toNetworkModel(),
            medicalCard = medicalCard?.toNetworkModel(),
            student = student?.toNetworkModel(),
            user = user?.toNetworkModel(),
        )

        // The returned NetworkPatchStudentResponse is never read, so a successful result carries
        // only Unit and no server data.
        networkApi.patchStudent(
            token = token,
            id = id,
            body = body,
        )
        Unit
    }

    suspend fun getStudentDrivingLessons(
        token: String,
        id: Int,
    ): NetworkResult<StudentDrivingLessons> {
        // Same pattern as getStudent: the request and the mapping to StudentDrivingLessons both
        // run inside one safe call.
        return safeNetworkApiCall(dispatcher) {
            networkApi.getStudentDrivingLessons(token, id).resultAsInternalModel
        }
    }

    suspend fun getStudentExamEntries(
        token: String,
        id: Int,
    ): NetworkResult<StudentExamEntries> {
        // The response is mapped to StudentExamEntries inside the safe call, like the other read
        // methods.
        return safeNetworkApiCall(dispatcher) {
            networkApi.getStudentExamEntries(token, id).resultAsInternalModel
        }
    }

    /**
     * The attachment type is converted to its network form for the query string. The file is
     * wrapped as the single multipart part by toRequestBodyPart, and the server response is
     * discarded.
     */
    suspend fun uploadMedicalCardAttachment(
        token: String,
        id: Int,
        type: MedicalCardAttachmentType,
        file: File,
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        networkApi.uploadMedicalCardAttachment(
            token = token,
            id = id,
            type = type.toNetworkModel(),
            bodyPart = file.toRequestBodyPart(),
        )
        Unit
    }
}
