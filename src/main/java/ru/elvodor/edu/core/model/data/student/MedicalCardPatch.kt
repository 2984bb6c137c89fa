/*
 * Non-null text fields plus passed, without the id, scans or photos that MedicalCard holds.
 */
package ru.elvodor.edu.core.model.data.student

public data class MedicalCardPatch(
    val number: String,
    val issuedBy: String,
    val issueDate: String,
    val region: String,
    val license: String,
    val passed: Boolean,
)
