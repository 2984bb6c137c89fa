@file:JvmName("NetworkPaymentStatusKt")

package ru.elvodor.edu.core.network.model.payment

import ru.elvodor.edu.core.model.data.payment.PaymentStatus

/**
 * Exhaustive when, so adding a status constant forces a mapping here.
 */
fun NetworkPaymentStatus.toInternalModel() = when (this) {
    NetworkPaymentStatus.PENDING -> PaymentStatus.PENDING
    NetworkPaymentStatus.ACCEPTED -> PaymentStatus.ACCEPTED
    NetworkPaymentStatus.DECLINED -> PaymentStatus.DECLINED
}
