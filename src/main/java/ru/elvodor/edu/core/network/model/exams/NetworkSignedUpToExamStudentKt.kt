@file:JvmName("NetworkSignedUpToExamStudentKt")

package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.SignedUpToExamStudent
import ru.elvodor.edu.core.network.model.payment.toInternalModel

/**
 * Exam and payment go through their own converters; hasEnterPass is copied unchanged.
 */
fun NetworkSignedUpToExamStudent.toInternalModel() = SignedUpToExamStudent(
    exam = exam.toInternalModel(),
    payment = payment.toInternalModel(),
    hasEnterPass = hasEnterPass
)
