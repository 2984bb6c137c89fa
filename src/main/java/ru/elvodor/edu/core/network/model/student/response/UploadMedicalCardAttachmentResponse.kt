package ru.elvodor.edu.core.network.model.student.response

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.student.NetworkMedicalCard

/**
 * Server reply to a medical card attachment upload, carrying the updated card as result.
 */
@Serializable
class UploadMedicalCardAttachmentResponse(
    override val result: NetworkMedicalCard,
) : ResultNetworkResponse<NetworkMedicalCard>()
