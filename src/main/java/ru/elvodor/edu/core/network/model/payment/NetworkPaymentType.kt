/*
 * Represents payment types as integer keys on the wire, serialized through PaymentTypeSerializer,
 * with conversions both to and from the internal PaymentType.
 */
package ru.elvodor.edu.core.network.model.payment

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.PaymentTypeSerializer
import ru.elvodor.edu.core.model.data.payment.PaymentType

@Serializable(with = PaymentTypeSerializer::class)
enum class NetworkPaymentType(val key: Int) {
    /**
     * The keys are not contiguous, so 3 and 4 match no entry.
     */
    THEORY(key = 1),
    DRIVING(key = 2),
    EXAM(key = 5);

    companion object {
        fun findByKey(key: Int): NetworkPaymentType {
            // Looking up key 3 finds no entry and throws NoSuchElementException.
            return entries.first { it.key == key }
        }
    }
}

fun NetworkPaymentType.toInternalModel() = when (this) {
    NetworkPaymentType.THEORY -> PaymentType.THEORY
    NetworkPaymentType.DRIVING -> PaymentType.DRIVING
    NetworkPaymentType.EXAM -> PaymentType.EXAM
}

fun PaymentType.toNetworkModel() = when (this) {
    PaymentType.THEORY -> NetworkPaymentType.THEORY
    PaymentType.DRIVING -> NetworkPaymentType.DRIVING
    PaymentType.EXAM -> NetworkPaymentType.EXAM
}
