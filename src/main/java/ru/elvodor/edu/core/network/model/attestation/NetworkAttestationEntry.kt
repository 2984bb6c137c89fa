/*
 * Holds one attestation entry as decoded from the network and maps it to the core
 * AttestationEntry. The nested user and each question are converted by their own toInternalModel
 * mappers, and the other fields are passed through as they are.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.attestation.AttestationEntry
import ru.elvodor.edu.core.network.model.user.NetworkUser
import ru.elvodor.edu.core.network.model.user.toInternalModel
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkAttestationEntry(
    val id: Int,
    val user: NetworkUser,
    @Serializable(with = InstantSerializer::class)
    val startTime: Instant,
    @Serializable(with = InstantSerializer::class)
    val endTime: Instant,
    val mistakes: Int,
    val questions: List<NetworkAttestationQuestion>
)

fun NetworkAttestationEntry.toInternalModel() = AttestationEntry(
    id = id,
    user = user.toInternalModel(),
    startTime = startTime,
    endTime = endTime,
    mistakes = mistakes,
    questions = questions.map { it.toInternalModel() }
)
