/*
 * Lists the three categories that a Payment's nullable type field may hold.
 */
package ru.elvodor.edu.core.model.data.payment

enum class PaymentType {
    THEORY,
    DRIVING,
    EXAM,
}
