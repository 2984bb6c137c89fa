@file:JvmName("NetworkCorrectAttestationAnswerKt")

package ru.elvodor.edu.core.network.model.attestation

import ru.elvodor.edu.core.model.data.attestation.CorrectAttestationAnswer
import ru.elvodor.edu.core.network.model.tests.toInternalModel

/**
 * A missing extraQuestions list stays null rather than becoming empty; each question is converted
 * separately.
 */
fun NetworkCorrectAttestationAnswer.toInternalModel() = CorrectAttestationAnswer(
    correctAnswer = this.correctAnswer,
    explanation = this.explanation,
    extraQuestions = this.extraQuestions?.map { it.toInternalModel() }
)
