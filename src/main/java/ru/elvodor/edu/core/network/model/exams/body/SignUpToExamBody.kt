/*
 * Request body holding one student ID, serialized under the JSON key studentId.
 */
package ru.elvodor.edu.core.network.model.exams.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpToExamBody(
    @SerialName("studentId")
    val studentID: Int
)
