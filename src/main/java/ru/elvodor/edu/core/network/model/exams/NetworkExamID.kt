/*
 * Wraps a bare exam id for serialization and maps it to ExamID.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.ExamID

@Serializable
data class NetworkExamID(
    val id: Int,
)

fun NetworkExamID.toInternalModel(): ExamID = ExamID(id = id)
