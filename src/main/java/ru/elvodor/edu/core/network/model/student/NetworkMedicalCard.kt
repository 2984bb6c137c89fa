package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile

/**
 * Only id and passed have no default, so JSON missing either fails to decode. Every other field
 * may be absent and then stays null. The scan is read from the "medcardScan" key.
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
