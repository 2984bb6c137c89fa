/*
 * Describes an attestation question as it arrives over the network and turns it into the app's
 * AttestationQuestion. The mapper converts each nested network object through its own
 * toInternalModel and leaves attestation and givenAnswer null when they are absent.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.tests.NetworkTestAnswer
import ru.elvodor.edu.core.network.model.tests.NetworkTestQuestion
import ru.elvodor.edu.core.model.data.attestation.AttestationQuestion
import ru.elvodor.edu.core.network.model.tests.toInternalModel

/**
 * The null defaults let JSON without attestation or givenAnswer still decode.
 */
@Serializable
data class NetworkAttestationQuestion(
    val id: Int,
    val isExtra: Boolean,
    val attestation: NetworkAttestation? = null,
    val question: NetworkTestQuestion,
    val givenAnswer: NetworkTestAnswer? = null
)

fun NetworkAttestationQuestion.toInternalModel(): AttestationQuestion {
    return AttestationQuestion(
        id = id,
        isExtra = isExtra,
        attestation = attestation?.toInternalModel(),
        question = question.toInternalModel(),
        givenAnswer = givenAnswer?.toInternalModel()
    )
}
