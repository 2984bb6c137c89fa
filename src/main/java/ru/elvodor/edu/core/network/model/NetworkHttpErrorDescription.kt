/*
 * Serializable pair holding an HTTP status code and its error message.
 */
package ru.elvodor.edu.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHttpErrorDescription(
    val httpCode: Int,
    val message: String,
)
