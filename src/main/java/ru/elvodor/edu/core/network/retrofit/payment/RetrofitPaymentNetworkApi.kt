/*
 * Declares the payment endpoints: a JSON POST that creates a payment record, and a multipart POST
 * that attaches a file to an existing payment by its id.
 */
package ru.elvodor.edu.core.network.retrofit.payment

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.elvodor.edu.core.network.model.payment.body.PostPaymentBody
import ru.elvodor.edu.core.network.model.payment.response.NetworkPostPaymentResponse
import ru.elvodor.edu.core.network.model.payment.response.NetworkUploadPaymentAttachmentResponse

internal interface RetrofitPaymentNetworkApi {

    @POST("payment")
    suspend fun postPayment(
        @Header("Authorization") token: String,
        @Body body: PostPaymentBody,
    ): NetworkPostPaymentResponse

    /**
     * Part carries no name here because Retrofit takes the part name and headers from the
     * MultipartBody.Part itself. The id replaces {id} in the path.
     */
    @Multipart
    @POST("payment/{id}/upload-attachment")
    suspend fun uploadPaymentAttachment(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Part bodyPart: MultipartBody.Part,
    ): NetworkUploadPaymentAttachmentResponse

}
