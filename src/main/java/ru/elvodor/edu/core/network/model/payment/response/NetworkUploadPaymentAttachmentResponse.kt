/*
 * Deserializes the reply to uploading a payment attachment, giving the returned NetworkPayment as
 * the result of ResultNetworkResponse.
 */
package ru.elvodor.edu.core.network.model.payment.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.payment.NetworkPayment

@Serializable
class NetworkUploadPaymentAttachmentResponse(
    override val result: NetworkPayment
) : ResultNetworkResponse<NetworkPayment>()
