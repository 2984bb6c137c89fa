/*
 * Carries an attestation answer's correct value as an integer and its explanation; extraQuestions
 * defaults to null when no extra test questions are given.
 */
package ru.elvodor.edu.core.model.data.attestation

import ru.elvodor.edu.core.model.data.tests.TestQuestion

data class CorrectAttestationAnswer(
    val correctAnswer: Int,
    val explanation: String,
    val extraQuestions: List<TestQuestion>? = null
)
