/*
 * Serializable record of one student's exam sign-up: the exam entry, a payment reference and the
 * hasEnterPass flag, plus a mapper to the app's SignedUpToExamStudent model.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.SignedUpToExamStudent
import ru.elvodor.edu.core.network.model.payment.NetworkPaymentID
import ru.elvodor.edu.core.network.model.payment.toInternalModel
import ru.elvodor.edu.core.network.serializers.ExamEntrySerializer

@Serializable
data class NetworkSignedUpToExamStudent(
    @SerialName("exam") @Serializable(with = ExamEntrySerializer::class) val exam: NetworkExamEntry,
    @SerialName("payment") val payment: NetworkPaymentID,
    @SerialName("hasEnterPass") val hasEnterPass: Boolean,
)

/**
 * Each nested field goes through its own toInternalModel mapper; hasEnterPass is copied unchanged.
 */
fun NetworkSignedUpToExamStudent.toInternalModel() = SignedUpToExamStudent(
    exam = exam.toInternalModel(),
    payment = payment.toInternalModel(),
    hasEnterPass = hasEnterPass
)
