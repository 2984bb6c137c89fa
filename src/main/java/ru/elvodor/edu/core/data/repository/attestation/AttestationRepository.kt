/*
 * Declares the attestation operations of the data layer: start, resume, answer and reset, each
 * chosen by an AttestationType, plus a call listing all attestations. Every method returns a Flow
 * of NetworkResult rather than a plain value.
 */
package ru.elvodor.edu.core.data.repository.attestation

import kotlinx.coroutines.flow.Flow
import ru.elvodor.edu.core.model.data.attestation.Attestation
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.attestation.response.PutAttestationAnswerResponse
import ru.elvodor.edu.core.network.model.attestation.response.ResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.RunAttestationResponse

interface AttestationRepository {
    /**
     * Both IDs are optional and default to null, so a caller may start an attestation of a given
     * type while passing neither, one or both.
     */
    fun runAttestation(
        type: AttestationType,
        examEntryID: Int? = null,
        gaiTestID: Int? = null
    ): Flow<NetworkResult<RunAttestationResponse>>

    fun resumeAttestation(type: AttestationType): Flow<NetworkResult<ResumeAttestationResponse>>

    fun putAttestationAnswer(
        type: AttestationType,
        answerID: Int
    ): Flow<NetworkResult<PutAttestationAnswerResponse>>

    fun resetAttestation(
        type: AttestationType
    ): Flow<NetworkResult<Unit>>

    fun getAllAttestations(): Flow<NetworkResult<List<Attestation>>>
}
