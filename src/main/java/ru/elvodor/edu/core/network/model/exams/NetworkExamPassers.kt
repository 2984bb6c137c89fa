/*
 * Describes an exam passer decoded by kotlinx.serialization: id and user are required, while
 * examEntry and student decode to null when their keys are absent.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails
import ru.elvodor.edu.core.network.model.user.NetworkUser
import ru.elvodor.edu.core.network.serializers.ExamEntrySerializer

@Serializable
data class NetworkExamPassers(
    val id: Int,
    val user: NetworkUser,
    @Serializable(with = ExamEntrySerializer::class)
    val examEntry: NetworkExamEntry? = null,
    val student: NetworkStudentDetails? = null
)
