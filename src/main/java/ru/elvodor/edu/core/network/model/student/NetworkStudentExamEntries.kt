/*
 * Turns the decoded student exam-entries payload into internal data models. The top-level mapper
 * hands each part to its own extension: entries split into a list of gai entries mapped one by one
 * and a group of inner lists, while counts are copied across.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.ExamEntries
import ru.elvodor.edu.core.model.data.student.ExamsCount
import ru.elvodor.edu.core.model.data.student.StudentExamEntries
import ru.elvodor.edu.core.model.data.student.StudentGaiExamEntry
import ru.elvodor.edu.core.model.data.student.StudentInnerExamEntries
import ru.elvodor.edu.core.network.model.exams.NetworkExamEntry
import ru.elvodor.edu.core.network.model.exams.toInternalModel

/**
 * Both fields lack defaults, so kotlinx.serialization rejects a payload missing either one.
 */
@Serializable
data class NetworkStudentExamEntries(
    val entries: NetworkExamEntries,
    val examCount: NetworkExamsCount
)

fun NetworkStudentExamEntries.toInternalModel() = StudentExamEntries(
    entries = entries.toInternalModel(),
    examCount = examCount.toInternalModel()
)

/**
 * Gai entries map one to one, so the result keeps the input's size and order.
 */
fun NetworkExamEntries.toInternalModel() = ExamEntries(
    gai = gai.map(NetworkStudentGaiExamEntry::toInternalModel),
    inner = inner.toInternalModel()
)

/**
 * Plain field copy; no count is checked or changed.
 */
fun NetworkExamsCount.toInternalModel() = ExamsCount(
    gaiDriving = gaiDriving,
    gaiTheory = gaiTheory,
    innerDriving = innerDriving,
    innerSquare = innerSquare,
    innerTheory = innerTheory
)

/**
 * City and theory are converted only when present, so a null in the payload stays null, and date
 * passes through unchanged.
 */
fun NetworkStudentGaiExamEntry.toInternalModel() = StudentGaiExamEntry(
    city = city?.toInternalModel(),
    date = date,
    theory = theory?.toInternalModel()
)

// Entries that cannot be mapped to an internal model are skipped
fun NetworkStudentInnerExamEntries.toInternalModel() = StudentInnerExamEntries(
    city = city.mapNotNull(NetworkExamEntry::toInternalModel),
    square = square.mapNotNull(NetworkExamEntry::toInternalModel),
    theory = theory.mapNotNull(NetworkExamEntry::toInternalModel)
)
