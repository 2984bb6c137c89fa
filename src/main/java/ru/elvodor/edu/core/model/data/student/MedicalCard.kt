/*
 * Medical card record where only id and passed are required; every other property defaults to
 * null.
 */
package ru.elvodor.edu.core.model.data.student

import ru.elvodor.edu.core.model.data.common.MediaFile

/**
 * Scans are plain strings, while the front and back photos are MediaFile objects.
 */
public data class MedicalCard(
    val id: Int,
    val number: String? = null,
    val issuedBy: String? = null,
    val issueDate: String? = null,
    val region: String? = null,
    val qrScan: String? = null,
    val medicalCardScan: String? = null,
    val license: String? = null,
    val photoFront: MediaFile? = null,
    val photoBack: MediaFile? = null,
    val passed: Boolean,
)
