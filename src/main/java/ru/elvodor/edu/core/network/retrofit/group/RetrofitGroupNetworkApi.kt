/*
 * Declares a single GET endpoint with no headers, resolved against the base URL that
 * RetrofitGroupNetwork sets.
 */
package ru.elvodor.edu.core.network.retrofit.group

import retrofit2.http.GET
import ru.elvodor.edu.core.network.model.group.response.NetworkGetOpenGroupsResponse

internal interface RetrofitGroupNetworkApi {
    @GET(value = "groups/open")
    suspend fun getOpenGroups(): NetworkGetOpenGroupsResponse
}
