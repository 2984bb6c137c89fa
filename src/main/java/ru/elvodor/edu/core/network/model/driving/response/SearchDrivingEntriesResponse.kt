package ru.elvodor.edu.core.network.model.driving.response

import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.model.data.driving.SearchDrivingEntriesMeta
import ru.elvodor.edu.core.network.model.ResultMetaNetworkResponse

/**
 * Carries both the mapped entries and the search meta, keeping the result-plus-meta shape of the
 * network response.
 */
class SearchDrivingEntriesResponse(
    override val result: List<DrivingEntry>,
    override val meta: SearchDrivingEntriesMeta
) : ResultMetaNetworkResponse<List<DrivingEntry>, SearchDrivingEntriesMeta>()
