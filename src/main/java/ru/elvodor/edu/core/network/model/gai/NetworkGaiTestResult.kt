package ru.elvodor.edu.core.network.model.gai

import kotlinx.serialization.Serializable

/**
 * Both last-result fields default to null, so JSON that omits them still decodes.
 */
@Serializable
data class NetworkGaiTestResult(
    val id: Int,
    val order: Int,
    val lastResult: Boolean? = null,
    val lastResultSuccessPercent: Double? = null,
)
