/*
 * Maps integer status codes from the network to enum entries, which are serialized through
 * PaymentStatusSerializer, and converts each entry to the internal PaymentStatus.
 */
package ru.elvodor.edu.core.network.model.payment

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.PaymentStatusSerializer
import ru.elvodor.edu.core.model.data.payment.PaymentStatus

@Serializable(with = PaymentStatusSerializer::class)
enum class NetworkPaymentStatus(val key: Int) {
    PENDING(key = 0),
    ACCEPTED(key = 1),
    DECLINED(key = 2);

    companion object {
        fun findByKey(key: Int): NetworkPaymentStatus {
            // A key outside 0..2, such as 3, matches no entry, so first throws
            // NoSuchElementException.
            return entries.first { it.key == key }
        }
    }
}

fun NetworkPaymentStatus.toInternalModel() = when (this) {
    NetworkPaymentStatus.PENDING -> PaymentStatus.PENDING
    NetworkPaymentStatus.ACCEPTED -> PaymentStatus.ACCEPTED
    NetworkPaymentStatus.DECLINED -> PaymentStatus.DECLINED
}
