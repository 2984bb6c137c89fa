@file:JvmName("NetworkBanKt")

package ru.elvodor.edu.core.network.model.student

import ru.elvodor.edu.core.model.data.student.Ban

/**
 * Copies each field one to one. Nulls pass through unchanged into Ban.
 */
internal fun NetworkBan.toInternalModel() = Ban(
    banTime = banTime,
    banTimePassport = banTimePassport,
    banTimeMedicalCard = banTimeMedicalCard,
    banTimePayment = banTimePayment
)
