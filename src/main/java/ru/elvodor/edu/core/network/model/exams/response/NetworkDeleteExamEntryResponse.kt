/*
 * Serializable response for deleting an exam entry; its result overrides the generic
 * ResultNetworkResponse field with a NetworkDeleteEntityAffected payload.
 */
package ru.elvodor.edu.core.network.model.exams.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.common.NetworkDeleteEntityAffected

@Serializable
class NetworkDeleteExamEntryResponse(
    override val result: NetworkDeleteEntityAffected
) : ResultNetworkResponse<NetworkDeleteEntityAffected>()
