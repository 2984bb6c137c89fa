package ru.elvodor.edu.core.network.model.user

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.user.User
import ru.elvodor.edu.core.model.data.user.UserBlockingScreen
import ru.elvodor.edu.core.model.data.user.UserDetailsPatch
import ru.elvodor.edu.core.model.data.user.UserPatch
import ru.elvodor.edu.core.network.model.attestation.toInternalModel
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.student.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.toInternalModel
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkUserBlockingScreen(
    val id: Int,
    val isPermBanned: Boolean,
    val resultExamEntryId: Int? = null,
)

/**
 * A login session of the user; the app reads none of its fields.
 */
@Serializable
class NetworkSession

@Serializable
data class NetworkUserDetailsPatch(
    val placeBirth: String,
    @Serializable(with = InstantSerializer::class)
    val dateBirth: Instant,
    val citizenship: String,
    val isMale: Boolean,
    val phoneMobile: String,
)

@Serializable
data class NetworkUserPatch(
    val email: String,
    val fullName: String,
)

fun NetworkUserBlockingScreen.toInternalModel(): UserBlockingScreen =
    UserBlockingScreen(id = id, isPermBanned = isPermBanned, resultExamEntryId = resultExamEntryId)

fun NetworkUser.toInternalModel(): User = User(
    id = id,
    userDetails = userDetails?.toInternalModel(),
    studentDetails = studentDetails?.toInternalModel(),
    teacherDetails = teacherDetails?.toInternalModel(),
    blockingScreen = blockingScreen?.toInternalModel(),
    email = email,
    fullName = fullName,
    avatar = avatar?.toInternalModel(),
    hasAccess = hasAccess,
    roleID = roleID.toInternalModel(),
    attestationEntries = attestationEntries?.map { it.toInternalModel() },
    createdAt = createdAt,
    updatedAt = updatedAt,
)

fun UserDetailsPatch.toNetworkModel(): NetworkUserDetailsPatch = NetworkUserDetailsPatch(
    placeBirth = placeBirth,
    dateBirth = dateBirth,
    citizenship = citizenship,
    isMale = isMale,
    phoneMobile = phoneMobile,
)

fun UserPatch.toNetworkModel(): NetworkUserPatch = NetworkUserPatch(email = email, fullName = fullName)
