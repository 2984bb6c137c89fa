/*
 * Lists the exam subtypes used by Exam, ExamEntry and ExamHelp.
 */
package ru.elvodor.edu.core.model.data.exams

enum class ExamSubType {
    THEORY, SQUARE, DRIVING
}
