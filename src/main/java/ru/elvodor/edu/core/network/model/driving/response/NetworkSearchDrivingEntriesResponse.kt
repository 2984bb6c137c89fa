package ru.elvodor.edu.core.network.model.driving.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntry
import ru.elvodor.edu.core.network.model.driving.NetworkSearchDrivingEntriesMeta

/**
 * Результат ответа при поиске записей на вождение.
 *
 * @property result Записи на вождение.
 * @property meta Метаданные поиска.
 */
@Serializable
class NetworkSearchDrivingEntriesResponse(
    override val result: List<NetworkDrivingEntry>,
    override val meta: NetworkSearchDrivingEntriesMeta,
) : ResultMetaNetworkResponse<List<NetworkDrivingEntry>, NetworkSearchDrivingEntriesMeta>()
