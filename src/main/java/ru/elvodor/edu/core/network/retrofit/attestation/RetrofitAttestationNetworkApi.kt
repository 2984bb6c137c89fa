/*
 * Declares the attestation HTTP endpoints for Retrofit: list all, resume, run, answer and reset.
 * Every call sends the token unchanged as the Authorization header, so any scheme prefix must
 * already be part of token. Resume, run and answer put the type id in the path, while reset sends
 * it in the body.
 */
package ru.elvodor.edu.core.network.retrofit.attestation

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.elvodor.edu.core.network.model.attestation.body.PutAttestationAnswerBody
import ru.elvodor.edu.core.network.model.attestation.body.ResetAttestationBody
import ru.elvodor.edu.core.network.model.attestation.body.RunAttestationBody
import ru.elvodor.edu.core.network.model.attestation.response.NetworkGetAllAttestationsResponse
import ru.elvodor.edu.core.network.model.attestation.response.NetworkPutAttestationAnswerResponse
import ru.elvodor.edu.core.network.model.attestation.response.NetworkResetAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.NetworkResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.NetworkRunAttestationResponse

/**
 * An attestation is addressed by the id of its type (NetworkAttestationType.id).
 */
internal interface RetrofitAttestationNetworkApi {
    /**
     * Paths are relative to the base URL set on the Retrofit builder, which is why they have no
     * leading slash.
     */
    @GET("attestation")
    suspend fun getAllAttestations(
        @Header("Authorization") token: String,
    ): NetworkGetAllAttestationsResponse

    @GET("attestation/{id}/resume")
    suspend fun resumeAttestation(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): NetworkResumeAttestationResponse

    /**
     * Run is a POST on the same path id as resume, with a body of optional ids added.
     */
    @POST("attestation/{id}/run")
    suspend fun runAttestation(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body body: RunAttestationBody,
    ): NetworkRunAttestationResponse

    @PUT("attestation/{id}/answer")
    suspend fun putAttestationAnswer(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body body: PutAttestationAnswerBody,
    ): NetworkPutAttestationAnswerResponse

    /**
     * Reset is the only endpoint without a path id; its id travels in ResetAttestationBody.
     */
    @POST("attestation/reset")
    suspend fun resetAttestation(
        @Header("Authorization") token: String,
        @Body body: ResetAttestationBody,
    ): NetworkResetAttestationResponse
}
