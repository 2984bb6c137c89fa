/*
 * Serializable response that pairs a NetworkCorrectAttestationAnswer result with
 * NetworkPutAnswerAttestationMeta metadata, through ResultMetaNetworkResponse.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.NetworkCorrectAttestationAnswer
import ru.elvodor.edu.core.network.model.attestation.NetworkPutAnswerAttestationMeta

/**
 * Neither constructor property has a default, so kotlinx.serialization rejects input that lacks
 * result or meta with a MissingFieldException.
 */
@Serializable
class NetworkPutAttestationAnswerResponse(
    override val result: NetworkCorrectAttestationAnswer,
    override val meta: NetworkPutAnswerAttestationMeta,
) : ResultMetaNetworkResponse<NetworkCorrectAttestationAnswer, NetworkPutAnswerAttestationMeta>()
