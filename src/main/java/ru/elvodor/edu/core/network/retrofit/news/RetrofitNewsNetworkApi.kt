/*
 * Declares the news GET endpoint. The token is sent verbatim as the Authorization header, so any
 * scheme prefix must already be in it.
 */
package ru.elvodor.edu.core.network.retrofit.news

import retrofit2.http.GET
import retrofit2.http.Header
import ru.elvodor.edu.core.network.model.news.response.NetworkGetNewsResponse

internal interface RetrofitNewsNetworkApi {

    @GET("news/")
    suspend fun getNews(
        @Header("Authorization") token: String
    ): NetworkGetNewsResponse

}
