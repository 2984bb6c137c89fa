@file:JvmName("NetworkAttestationEntryKt")

package ru.elvodor.edu.core.network.model.attestation

import ru.elvodor.edu.core.model.data.attestation.AttestationEntry
import ru.elvodor.edu.core.network.model.user.toInternalModel

/**
 * Maps the attempt to the domain model, converting the nested user and every question; times and
 * mistake count pass through unchanged.
 */
fun NetworkAttestationEntry.toInternalModel() = AttestationEntry(
    id = id,
    user = user.toInternalModel(),
    startTime = startTime,
    endTime = endTime,
    mistakes = mistakes,
    questions = questions.map { it.toInternalModel() }
)
