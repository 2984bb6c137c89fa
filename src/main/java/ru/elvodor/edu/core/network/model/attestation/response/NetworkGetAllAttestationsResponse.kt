/*
 * kotlinx.serialization model whose result is a list of NetworkAttestation entries, filling the
 * result property that ResultNetworkResponse declares for this list type.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestation

@Serializable
class NetworkGetAllAttestationsResponse(
    override val result: List<NetworkAttestation>,
) : ResultNetworkResponse<List<NetworkAttestation>>()
