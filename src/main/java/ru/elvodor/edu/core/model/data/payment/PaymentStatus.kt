/*
 * Lists the three values a Payment's required status can take.
 */
package ru.elvodor.edu.core.model.data.payment

enum class PaymentStatus {
    PENDING,
    ACCEPTED,
    DECLINED,
}
