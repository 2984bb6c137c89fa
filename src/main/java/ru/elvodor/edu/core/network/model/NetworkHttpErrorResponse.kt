/*
 * Serializable error response whose meta holds the error, convertible into the internal HttpError
 * model.
 */
package ru.elvodor.edu.core.network.model

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.network.HttpError

@Serializable
class NetworkHttpErrorResponse(override val meta: NetworkHttpErrorMeta) :
    MetaNetworkResponse<NetworkHttpErrorMeta>()

/**
 * Copies only the error's code and message.
 */
val NetworkHttpErrorResponse.metaAsInternalModel: HttpError
    get() = HttpError(this.meta.error.httpCode, this.meta.error.message)
