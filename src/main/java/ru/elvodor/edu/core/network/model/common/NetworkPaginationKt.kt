@file:JvmName("NetworkPaginationKt")

package ru.elvodor.edu.core.network.model.common

import ru.elvodor.edu.core.model.data.common.Pagination

/**
 * Arguments are positional, so their order must match the Pagination constructor.
 */
fun NetworkPagination.toInternalModel(): Pagination = Pagination(
    this.dateFrom,
    this.dateTo,
    this.total
)
