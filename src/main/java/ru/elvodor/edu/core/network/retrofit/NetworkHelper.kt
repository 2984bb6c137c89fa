/*
 * Runs an API call on a given dispatcher and turns its outcome into a NetworkResult instead of
 * throwing. A success wraps the value. An HTTP failure carries the status code and, when it can be
 * parsed, the error body. Any other throwable becomes a provider error with its message.
 */
package ru.elvodor.edu.core.network.retrofit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.model.data.network.HttpError
import ru.elvodor.edu.core.network.model.NetworkHttpErrorResponse
import ru.elvodor.edu.core.network.model.metaAsInternalModel
import ru.elvodor.edu.core.network.model.NetworkResult

suspend fun <T: Any> safeNetworkApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T
): NetworkResult<T> = withContext(dispatcher) {
    try {
        NetworkResult.Success(apiCall())
    } catch (e: Throwable) {
        // Every caught throwable is logged before it is mapped, tagged with the CoroutineScope
        // class name.
        Logger.e(
            CoroutineScope::class.qualifiedName,
            e
        ) { "Network api call failed with exception. ${e.message}" }
        (e as? HttpException)?.let { exception ->
            NetworkResult.HttpRequestError(
                code = exception.code(),
                error = exception.convertErrorBody()
            )
        } ?: NetworkResult.NetworkProviderError(e.message)
    }
}

private fun HttpException.convertErrorBody(): HttpError? {
    return try {
        // Returns null when there is no response or error body; a failed read or JSON decode also
        // yields null.
        val stringBody = response()?.errorBody()?.string() ?: return null
        val responseBody = Json.decodeFromString<NetworkHttpErrorResponse>(stringBody)
        responseBody.metaAsInternalModel
    } catch (e: Exception) {
        null
    }
}
