package ru.elvodor.edu.core.network.model.student

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the payload decodes as null instead of
 * failing.
 */
@Serializable
data class NetworkBan(
    val banTime: Instant? = null,
    val banTimePassport: Instant? = null,
    @SerialName("banTimeMedcard")
    val banTimeMedicalCard: Instant? = null,
    val banTimePayment: Instant? = null
)
