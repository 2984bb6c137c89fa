package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.network.model.attestation.toInternalModel

/**
 * Maps each question in order; an empty list stays empty, and meta maps independently.
 */
internal fun NetworkRunAttestationResponse.toInternalModel(): RunAttestationResponse {
    return RunAttestationResponse(
        result = result.map { it.toInternalModel() },
        meta = meta.toInternalModel()
    )
}
