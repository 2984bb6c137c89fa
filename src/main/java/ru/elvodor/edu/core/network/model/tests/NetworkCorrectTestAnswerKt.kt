@file:JvmName("NetworkCorrectTestAnswerKt")

package ru.elvodor.edu.core.network.model.tests

import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer

/**
 * Maps the wire answer to the domain CorrectTestAnswer, copying fields one to one without checks.
 */
fun NetworkCorrectTestAnswer.toInternalModel() = CorrectTestAnswer(
    correctAnswerID = correctAnswerID,
    explanation = explanation,
    isCorrect = isCorrect,
)
