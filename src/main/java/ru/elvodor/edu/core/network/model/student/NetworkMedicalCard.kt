/*
 * Converts medical card data between its network and internal forms: a NetworkMedicalCard decoded
 * from JSON becomes a MedicalCard, and a MedicalCardPatch becomes a NetworkMedicalCardPatch for
 * sending. Attachment types are matched by constant name.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.MedicalCard
import ru.elvodor.edu.core.model.data.student.MedicalCardAttachmentType
import ru.elvodor.edu.core.model.data.student.MedicalCardPatch
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * Only id and passed lack defaults, so decoding fails if either is missing. Any other absent key
 * becomes null. The scan field is read from the JSON key "medcardScan".
 */
@Serializable
data class NetworkMedicalCard(
    val id: Int,
    val number: String? = null,
    val issuedBy: String? = null,
    val issueDate: String? = null,
    val region: String? = null,
    val qrScan: String? = null,
    @SerialName("medcardScan") val medicalCardScan: String? = null,
    val license: String? = null,
    val photoFront: NetworkMediaFile? = null,
    val photoBack: NetworkMediaFile? = null,
    val passed: Boolean,
)

/**
 * No field is nullable or has a default, so every serialized patch carries all six values.
 */
@Serializable
data class NetworkMedicalCardPatch(
    val number: String,
    val issuedBy: String,
    val issueDate: String,
    val region: String,
    val license: String,
    val passed: Boolean,
)

/**
 * Each photo is converted only when present, and a null photo stays null.
 */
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

/**
 * valueOf throws IllegalArgumentException for any name not declared here.
 */
fun MedicalCardAttachmentType.toNetworkModel(): NetworkMedicalCardAttachmentType =
    NetworkMedicalCardAttachmentType.valueOf(name)
