/*
 * Describes a payment to be posted, as a request body that kotlinx.serialization turns into JSON.
 */
package ru.elvodor.edu.core.network.model.payment.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.payment.NetworkPaymentType
import ru.elvodor.edu.core.network.serializers.PaymentTypeSerializer

@Serializable
data class PostPaymentBody(
    val date: String,
    val paidSum: Int,
    val sendEmail: Boolean,
    @SerialName("studentId")
    val studentID: Int,
    @Serializable(PaymentTypeSerializer::class)
    val type: NetworkPaymentType
)
