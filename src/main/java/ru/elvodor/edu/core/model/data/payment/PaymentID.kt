/*
 * Wraps only a payment's Int id in its own data class.
 */
package ru.elvodor.edu.core.model.data.payment

data class PaymentID(
    val id: Int,
)
