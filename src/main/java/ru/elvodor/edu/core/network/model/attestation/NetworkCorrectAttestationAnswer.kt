/*
 * Decodes a correct attestation answer from the network and maps it to the internal
 * CorrectAttestationAnswer, converting each extra question through its own toInternalModel.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.attestation.CorrectAttestationAnswer
import ru.elvodor.edu.core.network.model.tests.NetworkTestQuestion
import ru.elvodor.edu.core.network.model.tests.toInternalModel

@Serializable
data class NetworkCorrectAttestationAnswer(
    val correctAnswer: Int,
    val explanation: String,
    val extraQuestions: List<NetworkTestQuestion>? = null,
)

/**
 * Absent extra questions stay null rather than becoming an empty list.
 */
fun NetworkCorrectAttestationAnswer.toInternalModel() = CorrectAttestationAnswer(
    correctAnswer = this.correctAnswer,
    explanation = this.explanation,
    extraQuestions = this.extraQuestions?.map { it.toInternalModel() }
)
