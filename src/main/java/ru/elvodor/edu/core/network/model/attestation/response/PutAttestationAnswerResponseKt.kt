package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.network.model.attestation.toInternalModel

/**
 * Maps result and meta separately; each uses its own toInternalModel.
 */
internal fun NetworkPutAttestationAnswerResponse.toInternalModel() = PutAttestationAnswerResponse(
    result = result.toInternalModel(),
    meta = meta.toInternalModel()
)
