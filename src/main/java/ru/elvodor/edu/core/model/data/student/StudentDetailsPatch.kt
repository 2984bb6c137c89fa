/*
 * Pairs a required hasEnterPass flag with a required occupation string, neither nullable nor
 * defaulted.
 */
package ru.elvodor.edu.core.model.data.student

data class StudentDetailsPatch(
    val hasEnterPass: Boolean,
    val occupation: String,
)
