package ru.elvodor.edu.core.network.model.student

import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.model.driving.toInternalModel
import ru.elvodor.edu.core.network.model.exams.toInternalModel
import ru.elvodor.edu.core.network.model.group.toInternalModel
import ru.elvodor.edu.core.network.model.payment.toInternalModel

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
