@file:JvmName("NetworkAttestationKt")

package ru.elvodor.edu.core.network.model.attestation

import ru.elvodor.edu.core.model.data.attestation.Attestation
import ru.elvodor.edu.core.network.model.topics.toInternalModel

/**
 * Converts an attestation to the domain model; a null topicBlocks stays null rather than becoming
 * an empty list, so callers can tell absence from emptiness.
 */
fun NetworkAttestation.toInternalModel() = Attestation(
    id = id,
    type = type.toInternalModel(),
    topicBlocks = topicBlocks?.map { it.toInternalModel() },
    questionsAmount = questionsAmount,
    name = name,
    duration = duration
)
