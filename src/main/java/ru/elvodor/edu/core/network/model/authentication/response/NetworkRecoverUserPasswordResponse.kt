/*
 * Serializable password-recovery reply whose result is a plain Boolean rather than a nested model.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse

@Serializable
class NetworkRecoverUserPasswordResponse(
    override val result: Boolean,
) : ResultNetworkResponse<Boolean>()
