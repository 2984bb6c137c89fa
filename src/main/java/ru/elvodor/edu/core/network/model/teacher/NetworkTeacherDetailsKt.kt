package ru.elvodor.edu.core.network.model.teacher

import ru.elvodor.edu.core.model.data.teacher.TeacherDetails
import ru.elvodor.edu.core.network.model.car.toInternalModel
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.exams.toInternalModel
import ru.elvodor.edu.core.network.model.user.toInternalModel

/**
 * Nullable lists and payment media stay null rather than becoming empty, so absent data remains
 * distinguishable from none; each nested network type uses its own package's toInternalModel,
 * hence the four imports.
 */
internal fun NetworkTeacherDetails.toInternalModel(): TeacherDetails =
    TeacherDetails(
        id = id,
        user = user.toInternalModel(),
        meetingPlace = meetingPlace,
        paymentDetails = paymentDetails,
        paymentMedia = paymentMedia?.toInternalModel(),
        meetingPlaceCoordinates = meetingPlaceCoordinates,
        cars = cars?.map { it.toInternalModel() },
        canSignStudents = canSignStudents,
        isAvailable = isAvailable,
        exams = exams?.map { it.toInternalModel() },
        balance = balance,
        lessonPrice = lessonPrice,
    )
