/*
 * Converts a network available-dates response into an internal result that wraps an AvailableDates
 * value.
 */
package ru.elvodor.edu.core.network.model.driving.response

import ru.elvodor.edu.core.model.data.driving.AvailableDates
import ru.elvodor.edu.core.network.model.ResultNetworkResponse

class SearchAvailableDatesResponse(
    override val result: AvailableDates
) : ResultNetworkResponse<AvailableDates>()

/**
 * Only otherStatuses entries whose isfree flag is true are counted, and toSet collapses repeated
 * dates in both lists.
 */
fun NetworkSearchAvailableDatesResponse.toInternalModel() = SearchAvailableDatesResponse(
    AvailableDates(
        currentUserStatuses.map { it.date }.toSet(),
        otherStatuses.filter { it.isfree }.map { it.date }.toSet()
    )
)
