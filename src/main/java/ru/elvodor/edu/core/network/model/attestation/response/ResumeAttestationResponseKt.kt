package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.network.model.attestation.toInternalModel

/**
 * Maps each question in order; an empty list stays empty, and meta maps independently.
 */
internal fun NetworkResumeAttestationResponse.toInternalModel(): ResumeAttestationResponse {
    return ResumeAttestationResponse(
        result = result.map { it.toInternalModel() },
        meta = meta.toInternalModel()
    )
}
