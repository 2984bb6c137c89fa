/*
 * Wraps a serialized integer student id and maps it to the internal StudentID model.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.StudentID

@Serializable
data class NetworkStudentID(
    val id: Int
)

fun NetworkStudentID.toInternalModel() = StudentID(id)
