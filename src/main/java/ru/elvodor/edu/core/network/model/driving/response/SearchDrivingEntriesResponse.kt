/*
 * Maps a network driving-entries search response to an internal one, converting each entry and the
 * meta through their own toInternalModel mappers.
 */
package ru.elvodor.edu.core.network.model.driving.response

import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.model.data.driving.SearchDrivingEntriesMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse
import ru.elvodor.edu.core.network.model.driving.toInternalModel

class SearchDrivingEntriesResponse(
    override val result: List<DrivingEntry>,
    override val meta: SearchDrivingEntriesMeta
) : ResultMetaNetworkResponse<List<DrivingEntry>, SearchDrivingEntriesMeta>()

/**
 * map keeps the entry order, and an empty result list stays empty.
 */
fun NetworkSearchDrivingEntriesResponse.toInternalModel() = SearchDrivingEntriesResponse(
    result = result.map { it.toInternalModel() },
    meta = meta.toInternalModel()
)
