/*
 * Metadata for a driving-entry search result, holding only its pagination.
 */
package ru.elvodor.edu.core.model.data.driving

import ru.elvodor.edu.core.model.data.common.Pagination

data class SearchDrivingEntriesMeta(
    val pagination: Pagination
)
