/*
 * Serializable holder pairing a list of gai exam entries with one inner-entries object.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

@Serializable
data class NetworkExamEntries(
    val gai: List<NetworkStudentGaiExamEntry>,
    val inner: NetworkStudentInnerExamEntries,
)
