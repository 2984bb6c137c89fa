/*
 * Internal form of an answer-submission reply, plus the mapper that builds it from the network
 * reply by converting result and meta each through its own toInternalModel.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.CorrectAttestationAnswer
import ru.elvodor.edu.core.model.data.attestation.PutAttestationAnswerMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.toInternalModel

/**
 * Has no serialization annotation, because it holds internal models and is created only by the
 * mapper below.
 */
class PutAttestationAnswerResponse(
    override val result: CorrectAttestationAnswer,
    override val meta: PutAttestationAnswerMeta,
) : ResultMetaNetworkResponse<CorrectAttestationAnswer, PutAttestationAnswerMeta>()

/**
 * Each field is converted separately, so the result cannot be passed through unchanged.
 */
internal fun NetworkPutAttestationAnswerResponse.toInternalModel() = PutAttestationAnswerResponse(
    result = result.toInternalModel(),
    meta = meta.toInternalModel()
)
