/*
 * Holds an answer id and an optional exam entry id, serialized under the keys answerId and
 * examEntryId.
 */
package ru.elvodor.edu.core.network.model.attestation.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PutAttestationAnswerBody(
    @SerialName("answerId")
    val answerID: Int,
    @SerialName("examEntryId")
    val examEntryID: Int? = null
)
