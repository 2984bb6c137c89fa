/*
 * Records one user's attempt with start and end instants, a mistake count and its questions.
 */
package ru.elvodor.edu.core.model.data.attestation

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.user.User

data class AttestationEntry(
  val id: Int,
  val user: User,
  val startTime: Instant,
  val endTime: Instant,
  val mistakes: Int,
  val questions: List<AttestationQuestion>,
)
