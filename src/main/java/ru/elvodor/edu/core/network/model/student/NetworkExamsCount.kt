/*
 * Serializable record of five integer exam counts: gai driving and theory, plus inner driving,
 * square and theory.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

@Serializable
data class NetworkExamsCount(
    val gaiDriving: Int,
    val gaiTheory: Int,
    val innerDriving: Int,
    val innerSquare: Int,
    val innerTheory: Int,
)
