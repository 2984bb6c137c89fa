package ru.elvodor.edu.core.network.model.driving

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.common.NetworkPagination

/**
 * The pagination field has no default, so decoding fails if it is absent.
 */
@Serializable
data class NetworkSearchDrivingEntriesMeta(
    val pagination: NetworkPagination
)
