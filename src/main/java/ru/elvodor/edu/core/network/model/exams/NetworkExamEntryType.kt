/*
 * Converts network exam entries into the internal ExamEntry model: the empty variant becomes null
 * and the filled one is mapped field by field.
 */
package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.ExamEntry
import ru.elvodor.edu.core.network.model.student.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.toInternalModel

fun NetworkExamEntry.toInternalModel(): ExamEntry? =
    when (this) {
        is NetworkEmptyExamEntry -> null
        is NetworkFilledExamEntry -> toInternalModel()
    }

/**
 * Nullable nested parts stay null, while student and teacher go through their own packages'
 * converters.
 */
fun NetworkFilledExamEntry.toInternalModel(): ExamEntry =
    ExamEntry(
        id = id,
        status = status.toInternalModel(),
        theoryResult = theoryResult,
        squareResult = squareResult,
        cityResult = cityResult,
        theoryAccess = theoryAccess,
        date = date,
        type = type.toInternalModel(),
        subType = subType?.toInternalModel(),
        exam = exam?.toInternalModel(),
        student = student?.toInternalModel(),
        teacher = teacher?.toInternalModel(),
    )
