/*
 * Deserializes a paging window (two instants via InstantSerializer, plus a total) and copies it
 * into the core Pagination model.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.common.Pagination
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkPagination(
    @Serializable(InstantSerializer::class) val dateFrom: Instant,
    @Serializable(InstantSerializer::class) val dateTo: Instant,
    val total: Int,
)

/**
 * Passes fields positionally, so their order must match Pagination's constructor.
 */
fun NetworkPagination.toInternalModel(): Pagination = Pagination(
    this.dateFrom,
    this.dateTo,
    this.total
)
