/*
 * Pairs help text with an exam type and a required subtype.
 */
package ru.elvodor.edu.core.model.data.exams

data class ExamHelp(
    val id: Int,
    val type: ExamType,
    val subType: ExamSubType,
    val text: String
)
