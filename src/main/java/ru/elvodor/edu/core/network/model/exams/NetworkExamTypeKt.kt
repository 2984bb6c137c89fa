@file:JvmName("NetworkExamTypeKt")

package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.ExamType

/**
 * Exhaustive when: a new entry in either enum forces updating both directions here.
 */
fun NetworkExamType.toInternalModel(): ExamType = when(this){
    NetworkExamType.INNER -> ExamType.INNER
    NetworkExamType.GAI -> ExamType.GAI
}

fun ExamType.toNetworkModel(): NetworkExamType = when(this){
    ExamType.INNER -> NetworkExamType.INNER
    ExamType.GAI -> NetworkExamType.GAI
}
