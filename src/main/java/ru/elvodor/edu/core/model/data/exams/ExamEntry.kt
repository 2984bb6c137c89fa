/*
 * Records one entry on an exam, with its status, theory, square and city results, theory access,
 * and references to the exam, student and teacher.
 */
package ru.elvodor.edu.core.model.data.exams

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.student.StudentID
import ru.elvodor.edu.core.model.data.teacher.TeacherDetails

/**
 * Only id, status, date and type are required; every other field defaults to null.
 */
data class ExamEntry(
    val id: Int,
    val status: ExamEntryStatus,
    val theoryResult: Boolean? = null,
    val squareResult: Boolean? = null,
    val cityResult: Boolean? = null,
    val theoryAccess: Boolean? = null,
    val date: Instant,
    val type: ExamType,
    val subType: ExamSubType? = null,
    val exam: ExamID? = null,
    val student: StudentID? = null,
    val teacher: TeacherDetails? = null
)
