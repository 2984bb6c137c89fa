/*
 * Immutable set of identity-document fields in which every value is required and none may be null.
 */
package ru.elvodor.edu.core.model.data.student

import kotlinx.datetime.Instant

/**
 * As a data class, equals and copy cover all eight properties.
 */
public data class DocumentPatch(
    val type: DocumentType,
    val series: String,
    val number: String,
    val issuedBy: String,
    val issueDate: Instant,
    val divisionCode: String,
    val scan: String,
    val snils: String,
)
