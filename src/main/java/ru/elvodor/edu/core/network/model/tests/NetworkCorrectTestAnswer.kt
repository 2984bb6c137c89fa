package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire key is "correctAnswerId"; the property keeps its own spelling, so renaming either side
 * breaks decoding.
 */
@Serializable
data class NetworkCorrectTestAnswer(
    @SerialName("correctAnswerId")
    val correctAnswerID: Int,
    val explanation: String,
    val isCorrect: Boolean,
)
