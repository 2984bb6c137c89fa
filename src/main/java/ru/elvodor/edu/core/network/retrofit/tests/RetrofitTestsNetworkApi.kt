/*
 * Declares the test endpoints for Retrofit to implement: a GET that fetches one test and a PUT
 * that submits an answer as a JSON body.
 */
package ru.elvodor.edu.core.network.retrofit.tests

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.elvodor.edu.core.network.model.tests.body.PutTestAnswerBody
import ru.elvodor.edu.core.network.model.tests.response.NetworkGetTestResponse
import ru.elvodor.edu.core.network.model.tests.response.NetworkPutTestAnswerResponse

internal interface RetrofitTestsNetworkApi {
    /**
     * Retrofit fills {id} from the id argument, so id 7 requests tests/7 relative to the base URL.
     * The token string is sent unchanged as the Authorization header.
     */
    @GET(value = "tests/{id}")
    suspend fun getTest(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): NetworkGetTestResponse

    @PUT(value = "tests/answer")
    suspend fun putTestAnswer(
        @Header("Authorization") token: String,
        @Body body: PutTestAnswerBody
    ): NetworkPutTestAnswerResponse
}
