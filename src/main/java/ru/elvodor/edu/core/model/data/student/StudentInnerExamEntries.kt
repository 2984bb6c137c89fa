/*
 * Keeps separate ExamEntry lists for city, square and theory; all three are required but may be
 * empty.
 */
package ru.elvodor.edu.core.model.data.student

import ru.elvodor.edu.core.model.data.exams.ExamEntry

data class StudentInnerExamEntries(
    val city: List<ExamEntry>,
    val square: List<ExamEntry>,
    val theory: List<ExamEntry>
)
