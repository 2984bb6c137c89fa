/*
 * Decodes a student's ban timestamps from the network and copies them field by field into the
 * domain Ban model.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.Ban

/**
 * Missing keys decode to null, and the medical card value is read from the banTimeMedcard key.
 */
@Serializable
data class NetworkBan(
    val banTime: Instant? = null,
    val banTimePassport: Instant? = null,
    @SerialName("banTimeMedcard")
    val banTimeMedicalCard: Instant? = null,
    val banTimePayment: Instant? = null
)

internal fun NetworkBan.toInternalModel() = Ban(
    banTime = banTime,
    banTimePassport = banTimePassport,
    banTimeMedicalCard = banTimeMedicalCard,
    banTimePayment = banTimePayment
)
