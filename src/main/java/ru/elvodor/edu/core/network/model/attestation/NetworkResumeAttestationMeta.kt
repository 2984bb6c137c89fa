/*
 * Carries an attestation's resume state from the network: start and end instants, converted
 * through InstantSerializer, plus flags for whether it is finished and passed.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkResumeAttestationMeta(
    @Serializable(InstantSerializer::class) val endTime: Instant,
    val isFinished: Boolean,
    val isPassed: Boolean,
    @Serializable(InstantSerializer::class) val startTime: Instant
)
