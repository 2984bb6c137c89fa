/*
 * Wraps a bare exam id, which ExamEntry uses to reference an exam.
 */
package ru.elvodor.edu.core.model.data.exams

data class ExamID(
    val id: Int
)
