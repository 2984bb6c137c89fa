/*
 * Serializable transport shape of a student details patch, built from the domain patch.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.StudentDetailsPatch

@Serializable
data class NetworkStudentDetailsPatch(
    val hasEnterPass: Boolean,
    val occupation: String?
)

/**
 * Copies both fields as they are, so a null occupation stays null.
 */
internal fun StudentDetailsPatch.toNetworkModel(): NetworkStudentDetailsPatch =
    NetworkStudentDetailsPatch(
        hasEnterPass = hasEnterPass,
        occupation = occupation
    )
