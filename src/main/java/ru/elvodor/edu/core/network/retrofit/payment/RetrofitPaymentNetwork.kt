/*
 * Sends payment records and their file attachments to the backend through a Retrofit proxy built
 * the same way as the news client. Each public method maps its arguments to the wire form, then
 * runs the request via safeNetworkApiCall on the injected dispatcher. Callers get only a
 * NetworkResult<Unit>, whatever response body the API declares.
 */
package ru.elvodor.edu.core.network.retrofit.payment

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
import java.io.File
import ru.elvodor.edu.core.model.data.payment.PaymentType
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.payment.toNetworkModel
import ru.elvodor.edu.core.network.model.payment.body.PostPaymentBody
import ru.elvodor.edu.core.network.model.util.toRequestBodyPart
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall

class RetrofitPaymentNetwork(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * A lambda is passed rather than the factory itself, so okhttpCallFactory.value is read only
     * when Retrofit issues the first call.
     */
    private val networkApi = trace("RetrofitPaymentNetwork") {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .callFactory { okhttpCallFactory.value.newCall(it) }
            .addConverterFactory(
                networkJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(RetrofitPaymentNetworkApi::class.java)
    }

    suspend fun postPayment(
        token: String,
        date: Instant,
        paidSum: Int,
        shouldSendEmail: Boolean,
        studentID: Int,
        type: PaymentType,
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        // Instant.toString produces ISO-8601 UTC text for date, and PaymentType is mapped to its
        // network form. The converter factory then JSON-encodes the whole body.
        networkApi.postPayment(
            token = token,
            body = PostPaymentBody(
                date = date.toString(),
                paidSum = paidSum,
                sendEmail = shouldSendEmail,
                studentID = studentID,
                type = type.toNetworkModel(),
            )
        )
    }

    suspend fun uploadPaymentAttachment(
        token: String,
        id: Int,
        file: File,
    ): NetworkResult<Unit> = safeNetworkApiCall(dispatcher) {
        // The id fills the URL path segment, and toRequestBodyPart wraps the file as a single
        // multipart part.
        networkApi.uploadPaymentAttachment(
            token = token,
            id = id,
            bodyPart = file.toRequestBodyPart(),
        )
    }

}
