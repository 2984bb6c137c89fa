/*
 * Describes a payment as read from the network and converts it to the internal Payment model.
 * Type, status and date are decoded through dedicated serializers, and nullable nested parts are
 * converted only when present.
 */
package ru.elvodor.edu.core.network.model.payment

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.payment.Payment
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.student.NetworkStudentID
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.PaymentStatusSerializer
import ru.elvodor.edu.core.network.serializers.PaymentTypeSerializer

/**
 * Properties with a null default may be absent from the input, while id, status, paidSum and date
 * must be present for decoding to succeed.
 */
@Serializable
data class NetworkPayment(
    val id: Int,
    @Serializable(with = PaymentTypeSerializer::class) val type: NetworkPaymentType? = null,
    @Serializable(with = PaymentStatusSerializer::class) val status: NetworkPaymentStatus,
    val attachment: NetworkMediaFileVariants? = null,
    val paidSum: Int,
    @Serializable(with = InstantSerializer::class) val date: Instant,
    val student: NetworkStudentID? = null,
)

/**
 * The student reference is not carried into Payment, and a missing type or attachment stays null
 * instead of failing.
 */
fun NetworkPayment.toInternalModel() =
    Payment(
        id = id,
        type = type?.toInternalModel(),
        status = status.toInternalModel(),
        attachment = attachment?.toInternalModel(),
        paidSum = paidSum,
        date = date
    )
