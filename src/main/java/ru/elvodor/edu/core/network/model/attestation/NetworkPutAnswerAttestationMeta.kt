/*
 * Serializable network flags telling whether an attestation is finished and passed.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPutAnswerAttestationMeta(
    val isFinished: Boolean,
    val isPassed: Boolean,
)
