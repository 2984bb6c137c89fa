/*
 * Pairs an optional exam entry with a payment id and a hasEnterPass flag.
 */
package ru.elvodor.edu.core.model.data.exams

import ru.elvodor.edu.core.model.data.payment.PaymentID

data class SignedUpToExamStudent(
    val exam: ExamEntry?,
    val payment: PaymentID,
    val hasEnterPass: Boolean
)
