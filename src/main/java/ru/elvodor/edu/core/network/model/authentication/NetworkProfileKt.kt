@file:JvmName("NetworkProfileKt")

package ru.elvodor.edu.core.network.model.authentication

import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.network.model.attestation.toInternalModel
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.student.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.toInternalModel
import ru.elvodor.edu.core.network.model.user.toInternalModel

/**
 * Optional nested objects stay null rather than being defaulted, so callers must handle missing
 * details; roleID is required.
 */
fun NetworkProfile.toInternalModel(): Profile {
    // A null attestationEntries stays null, distinct from an empty list, which maps to an empty
    // list.
    return Profile(
        id = id,
        userDetails = userDetails?.toInternalModel(),
        studentDetails = studentDetails?.toInternalModel(),
        teacherDetails = teacherDetails?.toInternalModel(),
        email = email,
        fullName = fullName,
        avatar = avatar?.toInternalModel(),
        hasAccess = hasAccess,
        roleID = roleID.toInternalModel(),
        attestationEntries = attestationEntries?.map { it.toInternalModel() },
        testsScore = testsScore
    )
}
