@file:JvmName("NetworkPaymentKt")

package ru.elvodor.edu.core.network.model.payment

import ru.elvodor.edu.core.model.data.payment.Payment
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * Maps to the domain Payment; type and attachment may be null and stay null, status is required.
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
