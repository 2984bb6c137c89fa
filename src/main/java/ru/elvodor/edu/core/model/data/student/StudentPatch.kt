/*
 * Carries the same two required fields as StudentDetailsPatch: a hasEnterPass flag and an
 * occupation string.
 */
package ru.elvodor.edu.core.model.data.student

data class StudentPatch(
    val hasEnterPass: Boolean,
    val occupation: String,
)
