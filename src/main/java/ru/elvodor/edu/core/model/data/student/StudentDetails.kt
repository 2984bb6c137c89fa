/*
 * Holds one student's full record as an immutable value: payment figures, access and progress
 * flags, education and ban dates, personal documents, assigned groups, and lists of payments, exam
 * entries and driving entries. Optional parts default to null, so a caller only has to supply the
 * id, money amounts and boolean flags.
 */
package ru.elvodor.edu.core.model.data.student

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.model.data.exams.ExamEntry
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.model.data.payment.Payment

/**
 * As a data class, it gets copy, equals and hashCode from its fields, so an updated record is a
 * new copy. The lists stay nullable, so absent data (null) differs from an empty list. Certificate
 * dates are strings, while the other dates are Instant.
 */
data class StudentDetails(
    val id: Int,
    val transmission: TransmissionType? = null,
    val requiredPaySum: Int,
    val discountScan: String? = null,
    val debt: Int,
    val balance: Int,
    val hasDrivingAccess: Boolean,
    val hasDrivingAccessReason: String? = null,
    val hasEnterPass: Boolean,
    val startDateEducation: Instant? = null,
    val endDateEducation: Instant? = null,
    val startDateSecondaryEducation: Instant? = null,
    val endDateSecondaryEducation: Instant? = null,
    val occupation: String? = null,
    val innerTheory: Boolean,
    val innerSquare: Boolean,
    val innerCity: Boolean,
    val gaiTheory: Boolean,
    val banTime: Instant? = null,
    val gaiCity: Boolean,
    val document: Document? = null,
    val address: Address? = null,
    val payments: List<Payment>? = null,
    val examEntries: List<ExamEntry>? = null,
    val drivingEntries: List<DrivingEntry>? = null,
    val medicalCard: MedicalCard? = null,
    val indexInGAI: Int? = null,
    val groupGAI: Group? = null,
    val groupInner: Group? = null,
    val preferredGroup: Group? = null,
    val needCall: Boolean,
    val endDateMIETInputAdmission: Instant? = null,
    val requestToDelete: Boolean,
    val isNewPaySystemOn: Boolean,
    val startDateCertificate: String? = null,
    val endDateCertificate: String? = null,
    val ban: Ban? = null
)
