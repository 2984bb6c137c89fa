/*
 * Describes how kotlinx.serialization decodes a student's detailed record, and converts that
 * record into the app's StudentDetails model. Decoding fills NetworkStudentDetails, using custom
 * serializers for the transmission type, the exam entries and the Instant dates. toInternalModel
 * then passes plain values through and hands each nested network object to its own toInternalModel
 * extension. Nested values that are null stay null instead of taking a default.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.network.model.car.NetworkTransmissionType
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.model.common.NetworkNote
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntry
import ru.elvodor.edu.core.network.model.driving.toInternalModel
import ru.elvodor.edu.core.network.model.exams.NetworkExamEntry
import ru.elvodor.edu.core.network.model.exams.toInternalModel
import ru.elvodor.edu.core.network.model.group.NetworkGroup
import ru.elvodor.edu.core.network.model.group.toInternalModel
import ru.elvodor.edu.core.network.model.payment.NetworkPayment
import ru.elvodor.edu.core.network.model.payment.toInternalModel
import ru.elvodor.edu.core.network.serializers.ExamEntrySerializer
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer

/**
 * Fields without a default are required, so decoding fails with a missing-field error if the JSON
 * lacks id, debt, balance or any non-nullable Boolean flag. Fields that default to null may be
 * left out. The JSON key "medcard" fills medicalCard. The certificate dates arrive as plain
 * strings, while the other dates go through InstantSerializer and become Instant values.
 */
@Serializable
data class NetworkStudentDetails(
    val id: Int,
    @Serializable(with = TransmissionTypeSerializer::class)
    val transmission: NetworkTransmissionType? = null,
    val requiredPaySum: Int,
    val discountScan: String? = null,
    val debt: Int,
    val balance: Int,
    val hasDrivingAccess: Boolean,
    val hasDrivingAccessReason: String? = null,
    val hasEnterPass: Boolean,
    @Serializable(with = InstantSerializer::class)
    val startDateEducation: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDateEducation: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val startDateSecondaryEducation: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDateSecondaryEducation: Instant? = null,
    val occupation: String? = null,
    val innerTheory: Boolean,
    val innerSquare: Boolean,
    val innerCity: Boolean,
    val gaiTheory: Boolean,
    @Serializable(with = InstantSerializer::class)
    val banTime: Instant? = null,
    val gaiCity: Boolean,
    val document: NetworkDocument? = null,
    val address: NetworkAddress? = null,
    val payments: List<NetworkPayment>? = null,
    val notes: List<NetworkNote>? = null,
    val examEntries: List<@Serializable(with = ExamEntrySerializer::class) NetworkExamEntry>? = null,
    val drivingEntries: List<NetworkDrivingEntry>? = null,
    @SerialName("medcard")
    val medicalCard: NetworkMedicalCard? = null,
    val indexInGAI: Int? = null,
    val groupGAI: NetworkGroup? = null,
    val groupInner: NetworkGroup? = null,
    val preferredGroup: NetworkGroup? = null,
    val needCall: Boolean,
    @Serializable(with = InstantSerializer::class)
    val endDateMIETInputAdmission: Instant? = null,
    val requestToDelete: Boolean,
    val isNewPaySystemOn: Boolean,
    val startDateCertificate: String? = null,
    val endDateCertificate: String? = null,
    val ban: NetworkBan? = null
)

/**
 * A null list stays null and an empty list stays empty, so callers can tell a list that was never
 * sent from one that is empty. Exam entries use mapNotNull, so an entry whose conversion yields
 * null is dropped: three entries with one null conversion become a list of two. Payments and
 * driving entries map one to one and keep their length and order.
 */
fun NetworkStudentDetails.toInternalModel(): StudentDetails = StudentDetails(
    id = id,
    transmission = transmission?.toInternalModel(),
    requiredPaySum = requiredPaySum,
    discountScan = discountScan,
    debt = debt,
    balance = balance,
    hasDrivingAccess = hasDrivingAccess,
    hasDrivingAccessReason = hasDrivingAccessReason,
    hasEnterPass = hasEnterPass,
    startDateEducation = startDateEducation,
    endDateEducation = endDateEducation,
    startDateSecondaryEducation = startDateSecondaryEducation,
    endDateSecondaryEducation = endDateSecondaryEducation,
    occupation = occupation,
    innerTheory = innerTheory,
    innerSquare = innerSquare,
    innerCity = innerCity,
    gaiTheory = gaiTheory,
    banTime = banTime,
    gaiCity = gaiCity,
    document = document?.toInternalModel(),
    address = address?.toInternalModel(),
    payments = payments?.map { it.toInternalModel() },
    examEntries = examEntries?.mapNotNull { it.toInternalModel() },
    drivingEntries = drivingEntries?.map { it.toInternalModel() },
    medicalCard = medicalCard?.toInternalModel(),
    indexInGAI = indexInGAI,
    groupGAI = groupGAI?.toInternalModel(),
    groupInner = groupInner?.toInternalModel(),
    preferredGroup = preferredGroup?.toInternalModel(),
    needCall = needCall,
    endDateMIETInputAdmission = endDateMIETInputAdmission,
    requestToDelete = requestToDelete,
    isNewPaySystemOn = isNewPaySystemOn,
    startDateCertificate = startDateCertificate,
    endDateCertificate = endDateCertificate,
    ban = ban?.toInternalModel(),
)
