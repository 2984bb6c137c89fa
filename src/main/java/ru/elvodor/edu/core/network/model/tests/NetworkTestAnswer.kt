package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.Serializable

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
