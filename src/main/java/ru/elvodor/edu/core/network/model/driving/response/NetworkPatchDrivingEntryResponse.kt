package ru.elvodor.edu.core.network.model.driving.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntry

/**
 * Результат ответа при редактировании записи на вождение.
 *
 * @property result Запись на вождение.
 */
@Serializable
class NetworkPatchDrivingEntryResponse(
    override val result: NetworkDrivingEntry,
) : ResultNetworkResponse<NetworkDrivingEntry>()
