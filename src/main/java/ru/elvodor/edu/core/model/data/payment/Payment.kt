/*
 * Describes one payment: status, paid sum as an Int and Instant date are required, while type and
 * attached media variants are nullable and default to null.
 */
package ru.elvodor.edu.core.model.data.payment

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.common.MediaFileVariants

data class Payment(
    val id: Int,
    val type: PaymentType? = null,
    val status: PaymentStatus,
    val attachment: MediaFileVariants? = null,
    val paidSum: Int,
    val date: Instant,
)
