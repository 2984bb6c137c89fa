package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.TestAnswer

/**
 * Сетевая модель ответа на вопрос.
 * Поля [isCorrect] и [score] необязательны и по умолчанию равны null.
 */
@Serializable
data class NetworkTestAnswer(
    val id: Int,
    val content: String,
    val isCorrect: Boolean? = null,
    val score: Int? = null,
)

/**
 * Converts to the domain answer; score is not carried over, and a null isCorrect stays null.
 */
fun NetworkTestAnswer.toInternalModel(): TestAnswer = TestAnswer(
    id = id,
    content = content,
    isCorrect = isCorrect,
)
