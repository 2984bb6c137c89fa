package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.CorrectAttestationAnswer
import ru.elvodor.edu.core.model.data.attestation.PutAttestationAnswerMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse

class PutAttestationAnswerResponse(
    override val result: CorrectAttestationAnswer,
    override val meta: PutAttestationAnswerMeta,
) : ResultMetaNetworkResponse<CorrectAttestationAnswer, PutAttestationAnswerMeta>()
