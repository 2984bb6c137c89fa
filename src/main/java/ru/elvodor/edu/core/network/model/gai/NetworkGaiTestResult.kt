/*
 * Network form of a test result whose last-attempt fields may be missing from the payload and then
 * default to null.
 */
package ru.elvodor.edu.core.network.model.gai

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.gai.GaiTestResult

@Serializable
data class NetworkGaiTestResult(
    val id: Int,
    val order: Int,
    val lastResult: Boolean? = null,
    val lastResultSuccessPercent: Double? = null,
)

/**
 * The success percent is narrowed from Double to Float, so a null stays null and any precision
 * beyond Float is dropped.
 */
fun NetworkGaiTestResult.toInternalModel(): GaiTestResult = GaiTestResult(
    id,
    order,
    lastResult,
    lastResultSuccessPercent?.toFloat(),
)
