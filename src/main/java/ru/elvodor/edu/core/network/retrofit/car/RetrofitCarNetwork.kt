/*
 * Wraps two backend car endpoints as suspend methods that return NetworkResult. RetrofitCarNetwork
 * builds one implementation of the private Retrofit interface when it is constructed. Each public
 * method sends the token and its arguments through that implementation inside safeNetworkApiCall
 * on the given dispatcher, then maps the response with resultAsInternalModel.
 */
package ru.elvodor.edu.core.network.retrofit.car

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
import retrofit2.http.Path
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.car.toNetworkModel
import ru.elvodor.edu.core.network.model.car.body.SearchAllCarsBody
import ru.elvodor.edu.core.network.model.car.response.NetworkGetCarResponse
import ru.elvodor.edu.core.network.model.car.response.NetworkSearchAllCarsResponse
import ru.elvodor.edu.core.network.model.car.response.resultAsInternalModel
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

/**
 * Private, so the only implementation is the one built below; the token is sent in the
 * Authorization header exactly as passed, with nothing added to it here.
 */
private interface RetrofitCarNetworkApi {
    @POST("car/search-all")
    suspend fun searchAllCars(
        @Header("Authorization") token: String,
        @Body body: SearchAllCarsBody,
    ): NetworkSearchAllCarsResponse

    /**
     * The id fills the path, so id 7 requests car/7 under BACKEND_URL.
     */
    @GET("car/{id}")
    suspend fun getCar(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): NetworkGetCarResponse
}

class RetrofitCarNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Built once at construction inside a trace section. The call factory lambda reads
     * okhttpCallFactory.value only when a request is made, so the OkHttp factory is first created
     * on the first call.
     */
    private val networkApi = trace("RetrofitCarNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitCarNetworkApi::class.java)
    }

    /**
     * The transmission is converted with toNetworkModel into the request body, and the result
     * carries the list produced by resultAsInternalModel.
     */
    suspend fun searchAllCars(token: String, transmission: TransmissionType): NetworkResult<List<TeacherCar>> = safeNetworkApiCall(dispatcher) {
        networkApi.searchAllCars(
            token = token,
            body = SearchAllCarsBody(
                transmission = transmission.toNetworkModel(),
            ),
        ).resultAsInternalModel
    }

    suspend fun getCar(token: String, id: Int): NetworkResult<TeacherCar> = safeNetworkApiCall(dispatcher) {
        networkApi.getCar(
            token = token,
            id = id,
        ).resultAsInternalModel
    }
}
