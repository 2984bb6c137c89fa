/*
 * Pairs ExamEntries with an ExamsCount; neither value may be null.
 */
package ru.elvodor.edu.core.model.data.student

data class StudentExamEntries(
    val entries: ExamEntries,
    val examCount: ExamsCount
)
