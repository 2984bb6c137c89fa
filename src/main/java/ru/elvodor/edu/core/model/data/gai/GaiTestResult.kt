/*
 * Pairs a test's id and order with its last result and success percent, both nullable and null by
 * default.
 */
package ru.elvodor.edu.core.model.data.gai

data class GaiTestResult(
    val id: Int,
    val order: Int,
    val lastResult: Boolean? = null,
    val lastResultSuccessPercent: Float? = null,
)
