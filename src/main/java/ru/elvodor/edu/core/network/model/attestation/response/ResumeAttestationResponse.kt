/*
 * Internal form of a resume-attestation reply, plus a mapper that turns the network reply into it
 * by converting every question and the meta.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.AttestationQuestion
import ru.elvodor.edu.core.model.data.attestation.ResumeAttestationMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.toInternalModel

/**
 * Keeps the same result/meta shape as the network class, only with internal types.
 */
class ResumeAttestationResponse(
    override val result: List<AttestationQuestion>,
    override val meta: ResumeAttestationMeta
) : ResultMetaNetworkResponse<List<AttestationQuestion>, ResumeAttestationMeta>()

/**
 * The map call walks the list in order, so question order is kept, and an empty list gives an
 * empty result.
 */
internal fun NetworkResumeAttestationResponse.toInternalModel(): ResumeAttestationResponse {
    /**
     * Meta is converted once, apart from the questions.
     */
    return ResumeAttestationResponse(
        result = result.map { it.toInternalModel() },
        meta = meta.toInternalModel()
    )
}
