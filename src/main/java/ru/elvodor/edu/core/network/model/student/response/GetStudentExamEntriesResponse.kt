/*
 * Converts the exam-entries response's result into the StudentExamEntries model on every read,
 * through the imported toInternalModel mapping.
 */
package ru.elvodor.edu.core.network.model.student.response

import ru.elvodor.edu.core.model.data.student.StudentExamEntries
import ru.elvodor.edu.core.network.model.student.toInternalModel

internal val NetworkGetStudentExamEntriesResponse.resultAsInternalModel: StudentExamEntries
    get() = result.toInternalModel()
