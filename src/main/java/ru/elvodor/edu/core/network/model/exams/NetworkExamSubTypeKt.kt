@file:JvmName("NetworkExamSubTypeKt")

package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.ExamSubType

/**
 * Exhaustive when without else, so adding an entry to either enum fails compilation until both
 * mappings here are updated.
 */
fun NetworkExamSubType.toInternalModel(): ExamSubType = when (this) {
    NetworkExamSubType.THEORY -> ExamSubType.THEORY
    NetworkExamSubType.SQUARE -> ExamSubType.SQUARE
    NetworkExamSubType.DRIVING -> ExamSubType.DRIVING
}

/**
 * Inverse of toInternalModel; each side maps one-to-one by name.
 */
fun ExamSubType.toNetworkModel(): NetworkExamSubType = when (this) {
    ExamSubType.THEORY -> NetworkExamSubType.THEORY
    ExamSubType.SQUARE -> NetworkExamSubType.SQUARE
    ExamSubType.DRIVING -> NetworkExamSubType.DRIVING
}
