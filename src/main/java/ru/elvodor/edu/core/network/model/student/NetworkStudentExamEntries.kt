package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails if either is absent.
 */
@Serializable
data class NetworkStudentExamEntries(
    val entries: NetworkExamEntries,
    val examCount: NetworkExamsCount
)
