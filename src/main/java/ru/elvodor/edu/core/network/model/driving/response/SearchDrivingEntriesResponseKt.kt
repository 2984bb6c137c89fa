package ru.elvodor.edu.core.network.model.driving.response

import ru.elvodor.edu.core.network.model.driving.toInternalModel

/**
 * Maps each entry and the meta separately; an empty result list stays empty.
 */
fun NetworkSearchDrivingEntriesResponse.toInternalModel() = SearchDrivingEntriesResponse(
    result = result.map { it.toInternalModel() },
    meta = meta.toInternalModel()
)
