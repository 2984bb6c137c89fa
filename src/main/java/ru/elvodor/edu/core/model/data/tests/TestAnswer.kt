/*
 * One answer option; isCorrect defaults to null when not supplied.
 */
package ru.elvodor.edu.core.model.data.tests

data class TestAnswer(
    val id: Int,
    val content: String,
    val isCorrect: Boolean? = null
)
