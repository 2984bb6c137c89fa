/*
 * Decodes a response whose result is a NetworkMedicalCard and exposes it as the internal
 * MedicalCard model.
 */
package ru.elvodor.edu.core.network.model.student.response

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.student.NetworkMedicalCard
import ru.elvodor.edu.core.model.data.student.MedicalCard
import ru.elvodor.edu.core.network.model.student.toInternalModel

@Serializable
class UploadMedicalCardAttachmentResponse(
    override val result: NetworkMedicalCard,
) : ResultNetworkResponse<NetworkMedicalCard>()

/**
 * The getter runs toInternalModel on every access and does not cache the converted card.
 */
val UploadMedicalCardAttachmentResponse.resultAsInternalModel: MedicalCard
    get() = this.result.toInternalModel()
