/*
 * Describes an exam entry as received over the network once its results are filled in, as a
 * kotlinx.serialization data class that extends NetworkExamEntry. Only id, status, date and type
 * have no default value; every other field defaults to null, so a payload that leaves them out
 * still decodes.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.payment.NetworkPayment
import ru.elvodor.edu.core.network.model.student.NetworkStudentID
import ru.elvodor.edu.core.network.model.teacher.NetworkTeacherDetails
import ru.elvodor.edu.core.network.serializers.ExamEntryStatusSerializer
import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer
import ru.elvodor.edu.core.network.serializers.InstantSerializer

/**
 * Status, type and subType are read and written through their own serializers, and date through
 * InstantSerializer, so those classes set the wire format of these four fields.
 */
@Serializable
data class NetworkFilledExamEntry(
    val id: Int,
    val uniqueCode: String? = null,
    val mistakes: Int? = null,
    @Serializable(with = ExamEntryStatusSerializer::class)
    val status: NetworkExamEntryStatus,
    val theoryResult: Boolean? = null,
    val squareResult: Boolean? = null,
    val cityResult: Boolean? = null,
    val theoryAccess: Boolean? = null,
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    @Serializable(with = ExamTypeSerializer::class)
    val type: NetworkExamType,
    @Serializable(with = ExamSubTypeSerializer::class)
    val subType: NetworkExamSubType? = null,
    val payment: NetworkPayment? = null,
    val exam: NetworkExamID? = null,
    val student: NetworkStudentID? = null,
    val teacher: NetworkTeacherDetails? = null,
) : NetworkExamEntry()
