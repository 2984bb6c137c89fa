/*
 * Defines the serializable news list response, whose result field fills the generic result slot of
 * ResultNetworkResponse with network news items.
 */
package ru.elvodor.edu.core.network.model.news.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.news.NetworkNews

@Serializable
class NetworkGetNewsResponse(
    override val result: List<NetworkNews>,
) : ResultNetworkResponse<List<NetworkNews>>()
