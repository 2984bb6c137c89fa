@file:JvmName("NetworkPaymentIDKt")

package ru.elvodor.edu.core.network.model.payment

import ru.elvodor.edu.core.model.data.payment.PaymentID

/**
 * Copies the id unchanged into the domain PaymentID; no validation or range check here.
 */
fun NetworkPaymentID.toInternalModel() = PaymentID(id = id)
