package ru.elvodor.edu.core.network.model.driving.response

import ru.elvodor.edu.core.model.data.driving.AvailableDates
import ru.elvodor.edu.core.network.model.ResultNetworkResponse

/**
 * Internal model, not serializable; built from the network response by the mapper rather than
 * decoded directly.
 */
class SearchAvailableDatesResponse(
    override val result: AvailableDates
) : ResultNetworkResponse<AvailableDates>()
