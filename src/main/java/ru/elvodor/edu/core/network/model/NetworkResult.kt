/*
 * Models a network call's outcome as a success, an HTTP error or a provider failure. It also
 * offers chainable handlers that run their block only for the matching case and return the same
 * result, so several can be chained.
 */
package ru.elvodor.edu.core.network.model

import ru.elvodor.edu.core.model.data.network.HttpError

/**
 * Because T is declared out, the error cases typed NetworkResult<Nothing> fit any
 * NetworkResult<T>.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val value: T) : NetworkResult<T>()
    data class HttpRequestError(val code: Int, val error: HttpError? = null) : NetworkResult<Nothing>()
    data class NetworkProviderError(val message: String? = null) : NetworkResult<Nothing>()
}

inline fun <T> NetworkResult<T>.onSuccess(block: (T) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Success<T>)
        block(this.value)
    return this
}

inline fun <T> NetworkResult<T>.onFailure(block: () -> Unit): NetworkResult<T> {
    // Covers both error subclasses; a Success never triggers the block.
    if (this is NetworkResult.HttpRequestError || this is NetworkResult.NetworkProviderError)
        block()
    return this
}

inline fun <T> NetworkResult<T>.onHttpRequestError(block: (Int, HttpError?) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.HttpRequestError)
        block(this.code, this.error)
    return this
}

inline fun <T> NetworkResult<T>.onNetworkProviderError(block: (String?) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.NetworkProviderError)
        block(this.message)
    return this
}
