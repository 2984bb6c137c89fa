/*
 * Five independent integer counters, one per exam kind; no range is enforced.
 */
package ru.elvodor.edu.core.model.data.student

public data class ExamsCount(
    val gaiDriving: Int,
    val gaiTheory: Int,
    val innerDriving: Int,
    val innerSquare: Int,
    val innerTheory: Int,
)
