package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile

/**
 * Fields with defaults may be absent from the payload; id, answers, content and order must be
 * present or decoding fails. testID is read from the "testId" key.
 */
@Serializable
data class NetworkTestQuestion(
    val id: Int,
    val answers: List<NetworkTestAnswer>,
    val attachment: NetworkMediaFile? = null,
    val attachmentOld: NetworkMediaFile? = null,
    val content: String,
    val explanation: String? = null,
    val gaiOrder: Int? = null,
    val mediaExplanation: NetworkMediaFile? = null,
    val order: Int,
    @SerialName("testId")
    val testID: Int? = null
)
