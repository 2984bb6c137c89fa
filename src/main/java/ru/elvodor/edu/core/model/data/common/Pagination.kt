/*
 * A time range from dateFrom to dateTo plus a total count for paging.
 */
package ru.elvodor.edu.core.model.data.common

import kotlinx.datetime.Instant

data class Pagination(
    val dateFrom: Instant,
    val dateTo: Instant,
    val total: Int
)
