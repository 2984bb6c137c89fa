/*
 * Holds a document record with an id; every other field is optional and defaults to null, so any
 * subset may be filled.
 */
package ru.elvodor.edu.core.model.data.student

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.common.MediaFile

/**
 * Both the scan string and the scanFile MediaFile are kept, and nothing in this class keeps them
 * consistent.
 */
data class Document(
    val id: Int,
    val type: DocumentType? = null,
    val series: String? = null,
    val number: String? = null,
    val issuedBy: String? = null,
    val issueDate: Instant? = null,
    val divisionCode: String? = null,
    val scan: String? = null,
    val scanFile: MediaFile? = null,
    val snils: String? = null
)
