package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.tests.NetworkTestAnswer
import ru.elvodor.edu.core.network.model.tests.NetworkTestQuestion

/**
 * Attestation and given answer default to null, so payloads that omit them still deserialize;
 * question and id are required.
 */
@Serializable
data class NetworkAttestationQuestion(
    val id: Int,
    val isExtra: Boolean,
    val attestation: NetworkAttestation? = null,
    val question: NetworkTestQuestion,
    val givenAnswer: NetworkTestAnswer? = null
)
