/*
 * Declares the Retrofit endpoints for GAI tests, resolved against the base URL set in
 * RetrofitGaiTestsNetwork. Both are GET requests that pass the raw token as the Authorization
 * header.
 */
package ru.elvodor.edu.core.network.retrofit.gai

import retrofit2.http.GET
import retrofit2.http.Header
import ru.elvodor.edu.core.network.model.gai.response.NetworkGetGaiTestsResponse
import ru.elvodor.edu.core.network.model.gai.response.NetworkGetGaiTestsResultsResponse

internal interface RetrofitGaiTestsNetworkApi {
    @GET(value = "gai-tests/my-result")
    suspend fun getGaiTestsResults(
        @Header("Authorization") token: String,
    ): NetworkGetGaiTestsResultsResponse

    @GET(value = "gai-tests")
    suspend fun getGaiTests(
        @Header("Authorization") token: String,
    ): NetworkGetGaiTestsResponse
}
