/*
 * Holds an attestation's settings; topicBlocks defaults to null when no topic blocks are given.
 */
package ru.elvodor.edu.core.model.data.attestation

import ru.elvodor.edu.core.model.data.topics.TopicBlock

data class Attestation(
  val id: Int,
  val type: AttestationType,
  val topicBlocks: List<TopicBlock>? = null,
  val questionsAmount: Int,
  val name: String,
  val duration: Long,
)
