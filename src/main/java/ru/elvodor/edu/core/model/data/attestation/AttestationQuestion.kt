/*
 * Wraps a test question with an isExtra flag; attestation and givenAnswer default to null when not
 * supplied.
 */
package ru.elvodor.edu.core.model.data.attestation

import ru.elvodor.edu.core.model.data.tests.TestAnswer
import ru.elvodor.edu.core.model.data.tests.TestQuestion

data class AttestationQuestion(
  val id: Int,
  val isExtra: Boolean,
  val attestation: Attestation? = null,
  val question: TestQuestion,
  val givenAnswer: TestAnswer? = null,
)
