package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.MedicalCard
import ru.elvodor.edu.core.model.data.student.MedicalCardAttachmentType
import ru.elvodor.edu.core.model.data.student.MedicalCardPatch
import ru.elvodor.edu.core.network.model.common.toInternalModel

@Serializable
data class NetworkMedicalCardPatch(
    val number: String,
    val issuedBy: String,
    val issueDate: String,
    val region: String,
    val license: String,
    val passed: Boolean,
)

fun NetworkMedicalCard.toInternalModel(): MedicalCard = MedicalCard(
    id = id,
    number = number,
    issuedBy = issuedBy,
    issueDate = issueDate,
    region = region,
    qrScan = qrScan,
    medicalCardScan = medicalCardScan,
    license = license,
    photoFront = photoFront?.toInternalModel(),
    photoBack = photoBack?.toInternalModel(),
    passed = passed,
)

fun MedicalCardPatch.toNetworkModel(): NetworkMedicalCardPatch = NetworkMedicalCardPatch(
    number = number,
    issuedBy = issuedBy,
    issueDate = issueDate,
    region = region,
    license = license,
    passed = passed,
)

fun MedicalCardAttachmentType.toNetworkModel(): NetworkMedicalCardAttachmentType =
    NetworkMedicalCardAttachmentType.valueOf(name)
