package ru.elvodor.edu.core.network.model.topics

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding fails if either is missing from the payload.
 */
@Serializable
data class NetworkTopicBlock(
    val id: Int, val name: String
)
