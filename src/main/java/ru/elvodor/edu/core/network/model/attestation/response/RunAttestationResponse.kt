package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.AttestationQuestion
import ru.elvodor.edu.core.model.data.attestation.RunAttestationMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse

/**
 * Internal form of a run attestation, holding mapped questions; built from
 * NetworkRunAttestationResponse, not decoded.
 */
class RunAttestationResponse(
    override val result: List<AttestationQuestion>,
    override val meta: RunAttestationMeta
) : ResultMetaNetworkResponse<List<AttestationQuestion>, RunAttestationMeta>()
