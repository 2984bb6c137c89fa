/*
 * Contract for recording a payment and uploading a file attachment, each reporting its outcome as
 * a network result with no payload.
 */
package ru.elvodor.edu.core.data.repository.payment

import java.io.File
import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.payment.PaymentType
import ru.elvodor.edu.core.network.model.NetworkResult

interface PaymentRepository {
    suspend fun postPayment(
        date: Instant,
        paidSum: Int,
        shouldSendEmail: Boolean,
        studentID: Int,
        type: PaymentType,
    ): NetworkResult<Unit>

    suspend fun uploadPaymentAttachment(id: Int, file: File): NetworkResult<Unit>
}
