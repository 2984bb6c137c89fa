@file:JvmName("NetworkPaymentTypeKt")

package ru.elvodor.edu.core.network.model.payment

import ru.elvodor.edu.core.model.data.payment.PaymentType

fun NetworkPaymentType.toInternalModel() = when (this) {
    NetworkPaymentType.THEORY -> PaymentType.THEORY
    NetworkPaymentType.DRIVING -> PaymentType.DRIVING
    NetworkPaymentType.EXAM -> PaymentType.EXAM
}

/**
 * Inverse of toInternalModel; both mappings must change together when a type is added.
 */
fun PaymentType.toNetworkModel() = when (this) {
    PaymentType.THEORY -> NetworkPaymentType.THEORY
    PaymentType.DRIVING -> NetworkPaymentType.DRIVING
    PaymentType.EXAM -> NetworkPaymentType.EXAM
}
