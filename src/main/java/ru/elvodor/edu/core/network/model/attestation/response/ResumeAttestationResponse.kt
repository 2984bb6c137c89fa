package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.AttestationQuestion
import ru.elvodor.edu.core.model.data.attestation.ResumeAttestationMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse

/**
 * Internal form of a resumed attestation, holding mapped questions; built from
 * NetworkResumeAttestationResponse, not decoded.
 */
class ResumeAttestationResponse(
    override val result: List<AttestationQuestion>,
    override val meta: ResumeAttestationMeta
) : ResultMetaNetworkResponse<List<AttestationQuestion>, ResumeAttestationMeta>()
