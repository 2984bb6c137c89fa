@file:JvmName("NetworkTestAnswerKt")

package ru.elvodor.edu.core.network.model.tests

import ru.elvodor.edu.core.model.data.tests.TestAnswer

/**
 * Converts to the domain answer; score is not carried over, and a null isCorrect stays null.
 */
fun NetworkTestAnswer.toInternalModel(): TestAnswer = TestAnswer(
    id = id,
    content = content,
    isCorrect = isCorrect,
)
