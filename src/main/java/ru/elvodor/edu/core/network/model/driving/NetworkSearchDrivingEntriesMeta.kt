/*
 * Wraps the pagination block of a driving-entries search response and maps it to the internal meta
 * model.
 */
package ru.elvodor.edu.core.network.model.driving

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.driving.SearchDrivingEntriesMeta
import ru.elvodor.edu.core.network.model.common.NetworkPagination
import ru.elvodor.edu.core.network.model.common.toInternalModel

@Serializable
data class NetworkSearchDrivingEntriesMeta(
    val pagination: NetworkPagination
)

/**
 * Only pagination needs mapping, so the conversion is delegated to its own toInternalModel.
 */
fun NetworkSearchDrivingEntriesMeta.toInternalModel(): SearchDrivingEntriesMeta =
    SearchDrivingEntriesMeta(pagination.toInternalModel())
