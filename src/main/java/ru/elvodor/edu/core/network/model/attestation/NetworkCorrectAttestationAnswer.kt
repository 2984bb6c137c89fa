package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.tests.NetworkTestQuestion

/**
 * extraQuestions defaults to null, so responses without that field still decode.
 */
@Serializable
data class NetworkCorrectAttestationAnswer(
    val correctAnswer: Int,
    val explanation: String,
    val extraQuestions: List<NetworkTestQuestion>? = null,
)
