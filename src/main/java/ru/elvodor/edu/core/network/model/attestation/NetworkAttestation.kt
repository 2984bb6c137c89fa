/*
 * Holds an attestation decoded from the network and maps it into the app's internal Attestation
 * model.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.attestation.Attestation
import ru.elvodor.edu.core.network.model.topics.NetworkTopicBlock
import ru.elvodor.edu.core.network.model.topics.toInternalModel
import ru.elvodor.edu.core.network.serializers.AttestationTypeSerializer

/**
 * Wire keys themeBlocks and durationMillis feed topicBlocks and duration; an absent themeBlocks
 * decodes to null.
 */
@Serializable
data class NetworkAttestation(
    val id: Int,
    @Serializable(AttestationTypeSerializer::class)
    val type: NetworkAttestationType,
    @SerialName("themeBlocks")
    val topicBlocks: List<NetworkTopicBlock>? = null,
    val questionsAmount: Int,
    val name: String,
    @SerialName("durationMillis")
    val duration: Long
)

/**
 * A null topicBlocks stays null rather than becoming an empty list.
 */
fun NetworkAttestation.toInternalModel() = Attestation(
    id = id,
    type = type.toInternalModel(),
    topicBlocks = topicBlocks?.map { it.toInternalModel() },
    questionsAmount = questionsAmount,
    name = name,
    duration = duration
)
