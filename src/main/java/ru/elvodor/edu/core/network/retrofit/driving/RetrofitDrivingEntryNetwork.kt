/*
 * Exposes the backend's driving-entry requests as suspend methods that return NetworkResult.
 * RetrofitDrivingEntryNetwork creates a RetrofitDrivingEntryNetworkApi implementation once at
 * construction. Each method packs its arguments into a request body and sends it with the token
 * through safeNetworkApiCall on the given dispatcher. Search responses pass through
 * toInternalModel, while the sign-up and status calls yield Unit.
 */
package ru.elvodor.edu.core.network.retrofit.driving

import ru.elvodor.edu.core.network.BuildConfig
import androidx.tracing.trace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.driving.toNetworkModel
import ru.elvodor.edu.core.network.model.driving.body.PatchDrivingEntryBody
import ru.elvodor.edu.core.network.model.driving.body.SearchAvailableDatesBody
import ru.elvodor.edu.core.network.model.driving.body.SearchDrivingEntriesBody
import ru.elvodor.edu.core.network.model.driving.body.SignUpToDrivingEntryBody
import ru.elvodor.edu.core.network.model.driving.response.SearchAvailableDatesResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchDrivingEntriesResponse
import ru.elvodor.edu.core.network.model.driving.response.toInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitDrivingEntryNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Same setup as the car network: the base URL comes from BACKEND_URL, JSON bodies go through
     * networkJson, and okhttpCallFactory.value is read only per request, so constructing this
     * object does not create the OkHttp factory.
     */
    private val networkApi = trace("RetrofitDrivingEntryNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitDrivingEntryNetworkApi::class.java)
    }

    /**
     * All four filters go into SearchDrivingEntriesBody unchanged, and the networkJson converter
     * decides how the two Instants are serialized.
     */
    suspend fun searchDrivingEntries(
        token: String,
        carID: Int,
        dateFrom: Instant,
        dateTo: Instant,
        teacherID: Int,
    ): NetworkResult<SearchDrivingEntriesResponse> = safeNetworkApiCall(dispatcher) {
        networkApi.searchDrivingEntries(
            token = token,
            body = SearchDrivingEntriesBody(
                carID = carID,
                dateFrom = dateFrom,
                dateTo = dateTo,
                teacherID = teacherID,
            ),
        ).toInternalModel()
    }

    /**
     * The id goes to the request's id parameter and studentID into the body. The response is not
     * mapped, so a success carries only Unit.
     */
    suspend fun signUpToDrivingEntry(
        token: String,
        id: Int,
        studentID: Int,
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        networkApi.signUpToDrivingEntry(
            token = token,
            id = id,
            body = SignUpToDrivingEntryBody(
                studentID = studentID,
            ),
        )
    }

    /**
     * The status is converted with toNetworkModel before it is sent, and as with sign-up the
     * result carries no data.
     */
    suspend fun patchDrivingEntry(
        token: String,
        id: Int,
        status: DrivingEntryStatus,
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        networkApi.patchDrivingEntry(
            token = token,
            id = id,
            body = PatchDrivingEntryBody(
                status = status.toNetworkModel(),
            ),
        )
    }

    /**
     * Unlike searchDrivingEntries, this request takes only a start instant and no end instant.
     */
    suspend fun searchAvailableDates(
        token: String,
        carID: Int,
        dateFrom: Instant,
        teacherID: Int,
    ): NetworkResult<SearchAvailableDatesResponse> = safeNetworkApiCall(dispatcher) {
        networkApi.searchAvailableDates(
            token = token,
            body = SearchAvailableDatesBody(
                carID = carID,
                dateFrom = dateFrom,
                teacherID = teacherID,
            ),
        ).toInternalModel()
    }
}
