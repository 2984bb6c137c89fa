/*
 * Implements the attestation repository by forwarding each call to the network data source along
 * with the stored access token. Each method returns a cold flow that does nothing until collected.
 * When collected, it reads the current user data for the token, makes one suspending network call
 * and emits that result once.
 */
package ru.elvodor.edu.core.data.repository.attestation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.attestation.Attestation
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.attestation.response.PutAttestationAnswerResponse
import ru.elvodor.edu.core.network.model.attestation.response.ResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.RunAttestationResponse

class ElvodorAttestationRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
): AttestationRepository {
    /**
     * Holds the flow itself, not a snapshot, so each request calls first() again and picks up a
     * token changed after construction.
     */
    private val userData = preferencesDataSource.userData
    override fun runAttestation(
        type: AttestationType,
        examEntryID: Int?,
        gaiTestID: Int?
    ): Flow<NetworkResult<RunAttestationResponse>> = flow {
        // Suspends until user data emits once, then sends the request; the flow completes after
        // this single emission, and collecting it again repeats the request.
        emit(
            networkDataSource.runAttestation(
                token = userData.first().accessToken,
                type = type,
                examEntryID = examEntryID,
                gaiTestID = gaiTestID
            )
        )
    }

    override fun resumeAttestation(type: AttestationType): Flow<NetworkResult<ResumeAttestationResponse>> = flow {
        emit(
            networkDataSource.resumeAttestation(
                token = userData.first().accessToken,
                type = type
            )
        )
    }

    override fun resetAttestation(type: AttestationType): Flow<NetworkResult<Unit>> = flow {
        emit(
            networkDataSource.resetAttestation(
                token = userData.first().accessToken,
                type = type
            )
        )
    }

    /**
     * Unlike the other calls, this one takes no type, so only the token is sent.
     */
    override fun getAllAttestations(): Flow<NetworkResult<List<Attestation>>> = flow {
        emit(
            networkDataSource.getAllAttestations(
                token = userData.first().accessToken
            )
        )
    }

    /**
     * The type and answerID are passed through unchanged; the repository adds only the token.
     */
    override fun putAttestationAnswer(
        type: AttestationType,
        answerID: Int
    ): Flow<NetworkResult<PutAttestationAnswerResponse>> = flow {
        emit(
            networkDataSource.putAttestationAnswer(
                token = userData.first().accessToken,
                type = type,
                answerID = answerID
            )
        )
    }
}
