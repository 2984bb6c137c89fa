/*
 * Serializable wire form of a resume-attestation reply, which pairs a list of network questions as
 * the result with a resume-specific meta through the shared result/meta base.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationQuestion
import ru.elvodor.edu.core.network.model.attestation.NetworkResumeAttestationMeta

/**
 * The generated serializer reads the constructor properties, so the JSON fields are named result
 * and meta.
 */
@Serializable
class NetworkResumeAttestationResponse(
    override val result: List<NetworkAttestationQuestion>,
    override val meta: NetworkResumeAttestationMeta
) : ResultMetaNetworkResponse<List<NetworkAttestationQuestion>, NetworkResumeAttestationMeta>()
