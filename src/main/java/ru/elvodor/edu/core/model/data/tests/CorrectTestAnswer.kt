/*
 * Checked result for one answer, with its explanation and correctness.
 */
package ru.elvodor.edu.core.model.data.tests

data class CorrectTestAnswer(val correctAnswerID: Int, val explanation: String, val isCorrect: Boolean)
