/*
 * Serializable wrapper that nests one NetworkHttpErrorDescription under an error property.
 */
package ru.elvodor.edu.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHttpErrorMeta(
    val error: NetworkHttpErrorDescription,
)
