/*
 * Serializable wire form of a run-attestation reply, which pairs a list of network questions as
 * the result with a run-specific meta through the shared base.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationQuestion
import ru.elvodor.edu.core.network.model.attestation.NetworkRunAttestationMeta

/**
 * The generated serializer reads both constructor properties, so a reply lacking either field
 * fails to decode.
 */
@Serializable
class NetworkRunAttestationResponse(
    override val result: List<NetworkAttestationQuestion>,
    override val meta: NetworkRunAttestationMeta,
) : ResultMetaNetworkResponse<List<NetworkAttestationQuestion>, NetworkRunAttestationMeta>()
