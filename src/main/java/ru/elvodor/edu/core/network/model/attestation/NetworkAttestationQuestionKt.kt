@file:JvmName("NetworkAttestationQuestionKt")

package ru.elvodor.edu.core.network.model.attestation

import ru.elvodor.edu.core.model.data.attestation.AttestationQuestion
import ru.elvodor.edu.core.network.model.tests.toInternalModel

/**
 * Nullable parts stay null rather than defaulting; only the nested question is always converted,
 * so a missing question fails at decoding instead.
 */
fun NetworkAttestationQuestion.toInternalModel(): AttestationQuestion {
    return AttestationQuestion(
        id = id,
        isExtra = isExtra,
        attestation = attestation?.toInternalModel(),
        question = question.toInternalModel(),
        givenAnswer = givenAnswer?.toInternalModel()
    )
}
