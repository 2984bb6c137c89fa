package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable

/**
 * Wrapper holding only an exam id, decoded from an object with a single id field.
 */
@Serializable
data class NetworkExamID(
    val id: Int,
)
