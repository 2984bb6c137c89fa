package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

/**
 * Wire form of a student identifier, a JSON object holding only the integer id.
 */
@Serializable
data class NetworkStudentID(
    val id: Int
)
