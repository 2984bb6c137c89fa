/*
 * Serializable response carrying a single Boolean result, which overrides result from
 * ResultNetworkResponse.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse

@Serializable
class NetworkResetAttestationResponse(
    override val result: Boolean,
) : ResultNetworkResponse<Boolean>()
