package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.ExamHelp

/**
 * Unlike an exam entry, subType here is required, so it maps without a null check.
 */
fun NetworkExamHelp.toInternalModel(): ExamHelp =
    ExamHelp(
        id = id,
        type = type.toInternalModel(),
        subType = subType.toInternalModel(),
        text = text
    )
