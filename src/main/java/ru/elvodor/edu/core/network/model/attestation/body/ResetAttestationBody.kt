/*
 * Pairs an id with an optional exam entry id; only the latter is renamed, to examEntryId.
 */
package ru.elvodor.edu.core.network.model.attestation.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetAttestationBody(
    val id: Int,
    @SerialName("examEntryId")
    val examEntryID: Int? = null
)
