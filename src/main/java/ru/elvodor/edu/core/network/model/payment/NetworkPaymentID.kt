/*
 * Holds a serialized payment id and converts it into the internal PaymentID.
 */
package ru.elvodor.edu.core.network.model.payment

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.payment.PaymentID

@Serializable
data class NetworkPaymentID(
    val id: Int
)

fun NetworkPaymentID.toInternalModel() = PaymentID(id = id)
