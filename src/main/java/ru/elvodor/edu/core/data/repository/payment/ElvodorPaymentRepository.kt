/*
 * Sends payment records and payment attachments to the network source, adding the stored access
 * token to every request. Each call reads the first value emitted by the user data flow, so a
 * changed token applies to the next call. Nothing is cached, and results come back from the
 * network source unchanged.
 */
package ru.elvodor.edu.core.data.repository.payment

import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.payment.PaymentType
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorPaymentRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : PaymentRepository {

    private val userData = preferencesDataSource.userData

    override suspend fun postPayment(
        date: Instant,
        paidSum: Int,
        shouldSendEmail: Boolean,
        studentID: Int,
        type: PaymentType,
    ): NetworkResult<Unit> {
        val token = userData.first().accessToken
        // Arguments are passed by position, so their order must match the network source's
        // parameter list.
        return networkDataSource.postPayment(
            token,
            date,
            paidSum,
            shouldSendEmail,
            studentID,
            type,
        )
    }

    override suspend fun uploadPaymentAttachment(id: Int, file: File): NetworkResult<Unit> {
        val token = userData.first().accessToken
        return networkDataSource.uploadPaymentAttachment(token, id, file)
    }
}
