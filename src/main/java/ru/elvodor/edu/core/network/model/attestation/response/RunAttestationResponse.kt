/*
 * Internal form of a run-attestation reply, plus a mapper that turns the network reply into it by
 * converting each question and the meta.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.AttestationQuestion
import ru.elvodor.edu.core.model.data.attestation.RunAttestationMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.toInternalModel

/**
 * Differs from the resume reply only in its meta type; both carry the question list as the result.
 */
class RunAttestationResponse(
    override val result: List<AttestationQuestion>,
    override val meta: RunAttestationMeta
) : ResultMetaNetworkResponse<List<AttestationQuestion>, RunAttestationMeta>()

/**
 * Three network questions give three internal questions in the same order, and an empty list stays
 * empty.
 */
internal fun NetworkRunAttestationResponse.toInternalModel(): RunAttestationResponse {
    /**
     * The meta type changes from the network form to the internal form.
     */
    return RunAttestationResponse(
        result = result.map { it.toInternalModel() },
        meta = meta.toInternalModel()
    )
}
