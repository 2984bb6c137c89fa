package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both keys to be present.
 */
@Serializable
data class NetworkStudentDetailsPatch(
    val hasEnterPass: Boolean,
    val occupation: String?
)
