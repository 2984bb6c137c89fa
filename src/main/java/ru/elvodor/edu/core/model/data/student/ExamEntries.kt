/*
 * Pairs a list of gai exam entries with one inner-entries object.
 */
package ru.elvodor.edu.core.model.data.student

public data class ExamEntries(
    val gai: List<StudentGaiExamEntry>,
    val inner: StudentInnerExamEntries,
)
