/*
 * Both ids are optional and default to null; they are serialized as examEntryId and gaiTestId.
 */
package ru.elvodor.edu.core.network.model.attestation.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RunAttestationBody(
    @SerialName("examEntryId")
    val examEntryID: Int? = null,
    @SerialName("gaiTestId")
    val gaiTestID: Int? = null
)
