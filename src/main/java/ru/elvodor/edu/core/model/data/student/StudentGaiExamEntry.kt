/*
 * Records one dated entry whose city and theory ExamEntry values are each nullable, so either may
 * be absent.
 */
package ru.elvodor.edu.core.model.data.student

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.exams.ExamEntry

data class StudentGaiExamEntry(
    val city: ExamEntry?,
    val date: Instant,
    val theory: ExamEntry?,
)
