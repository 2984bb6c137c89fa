/*
 * Request body that carries only a student ID, written under the JSON key studentId.
 */
package ru.elvodor.edu.core.network.model.driving.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpToDrivingEntryBody(
    @SerialName("studentId") val studentID: Int,
)
