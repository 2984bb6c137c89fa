/*
 * Decodes a test answer result from JSON and copies its fields into the core CorrectTestAnswer
 * model.
 */
package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer

/**
 * The JSON key correctAnswerId fills correctAnswerID; the other keys match their property names.
 */
@Serializable
data class NetworkCorrectTestAnswer(
    @SerialName("correctAnswerId")
    val correctAnswerID: Int,
    val explanation: String,
    val isCorrect: Boolean,
)

fun NetworkCorrectTestAnswer.toInternalModel() = CorrectTestAnswer(
    correctAnswerID = correctAnswerID,
    explanation = explanation,
    isCorrect = isCorrect,
)
