/*
 * Declares the Retrofit endpoints for driving entries: searching entries, patching one, signing up
 * to one and searching available dates by month. Retrofit generates the implementation. Each
 * suspend call serializes its body to JSON, sends the token unchanged as the Authorization header
 * value, and decodes the reply into the matching network response type.
 */
package ru.elvodor.edu.core.network.retrofit.driving

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import ru.elvodor.edu.core.network.model.driving.body.PatchDrivingEntryBody
import ru.elvodor.edu.core.network.model.driving.body.SearchAvailableDatesBody
import ru.elvodor.edu.core.network.model.driving.body.SearchDrivingEntriesBody
import ru.elvodor.edu.core.network.model.driving.body.SignUpToDrivingEntryBody
import ru.elvodor.edu.core.network.model.driving.response.NetworkPatchDrivingEntryResponse
import ru.elvodor.edu.core.network.model.driving.response.NetworkSearchAvailableDatesResponse
import ru.elvodor.edu.core.network.model.driving.response.NetworkSearchDrivingEntriesResponse
import ru.elvodor.edu.core.network.model.driving.response.NetworkSignUpToDrivingEntryResponse

internal interface RetrofitDrivingEntryNetworkApi {

    /**
     * The path is relative, so it is resolved against the base URL of whichever Retrofit instance
     * creates this interface.
     */
    @POST("driving-entry/search")
    suspend fun searchDrivingEntries(
        @Header("Authorization") token: String,
        @Body body: SearchDrivingEntriesBody
    ): NetworkSearchDrivingEntriesResponse

    /**
     * The id fills the {id} segment, so id 12 is sent as driving-entry/12.
     */
    @PATCH("driving-entry/{id}")
    suspend fun patchDrivingEntry(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body body: PatchDrivingEntryBody
    ): NetworkPatchDrivingEntryResponse

    /**
     * This uses the same {id} substitution as the patch call, and the sign-up data travels in the
     * JSON body.
     */
    @POST("driving-entry/{id}/signup")
    suspend fun signUpToDrivingEntry(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Body body: SignUpToDrivingEntryBody
    ): NetworkSignUpToDrivingEntryResponse

    @POST("driving-entry/search-by-month")
    suspend fun searchAvailableDates(
        @Header("Authorization") token: String,
        @Body body: SearchAvailableDatesBody
    ): NetworkSearchAvailableDatesResponse

}
