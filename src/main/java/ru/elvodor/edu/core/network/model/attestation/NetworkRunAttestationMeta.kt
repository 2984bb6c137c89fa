/*
 * Carries an attestation run's start and end instants from the network, each converted through
 * InstantSerializer.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkRunAttestationMeta(
    @Serializable(InstantSerializer::class) val endTime: Instant,
    @Serializable(InstantSerializer::class) val startTime: Instant
)
