/*
 * Defines the wire shapes for a user record and its patch requests, and converts them to and from
 * the app's own user models. NetworkUser is decoded from server data and mapped into User through
 * toInternalModel, which delegates each nested part to that part's own mapper. The patch types run
 * the other way: UserDetailsPatch and UserPatch become request bodies field by field. Instants are
 * handled by InstantSerializer, and the role is handled by UserRoleTypeSerializer.
 */
package ru.elvodor.edu.core.network.model.user

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.user.User
import ru.elvodor.edu.core.model.data.user.UserBlockingScreen
import ru.elvodor.edu.core.model.data.user.UserDetailsPatch
import ru.elvodor.edu.core.model.data.user.UserPatch
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationEntry
import ru.elvodor.edu.core.network.model.attestation.toInternalModel
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.exams.NetworkExamPassers
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails
import ru.elvodor.edu.core.network.model.student.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.NetworkTeacherDetails
import ru.elvodor.edu.core.network.model.teacher.toInternalModel
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.UserRoleTypeSerializer

/**
 * The fields with no default (id, email, fullName, hasAccess, roleId, createdAt, updatedAt) must
 * be present, or decoding fails. Any other field falls back to its default when missing, so an
 * absent isEmailConfirmed reads as true and an absent tgBotSubscription reads as false. The
 * property roleID is read from the key "roleId".
 */
@Serializable
data class NetworkUser(
    val id: Int,
    val userDetails: NetworkUserDetails? = null,
    val studentDetails: NetworkStudentDetails? = null,
    val teacherDetails: NetworkTeacherDetails? = null,
    val blockingScreen: NetworkUserBlockingScreen? = null,
    val sessions: List<NetworkSession>? = null,
    val onlineHistory: List<NetworkOnlineHistoryItem>? = null,
    val email: String,
    val emailToken: String? = null,
    @Serializable(InstantSerializer::class)
    val emailTokenExpiresAt: Instant? = null,
    val isEmailConfirmed: Boolean = true,
    val fullName: String,
    val avatar: NetworkMediaFileVariants? = null,
    val hasAccess: Boolean,
    val tgChatId: String? = null,
    val tgChatToken: String? = null,
    val tgBotSubscription: Boolean = false,
    val tgBotState: String? = null,
    @SerialName("roleId")
    @Serializable(with = UserRoleTypeSerializer::class)
    val roleID: NetworkUserRoleType,
    val attestationEntries: List<NetworkAttestationEntry>? = null,
    @Serializable(InstantSerializer::class)
    val createdAt: Instant,
    @Serializable(InstantSerializer::class)
    val updatedAt: Instant,
    val testsScore: Float? = null,
    val examPasser: NetworkExamPassers? = null,
)

/**
 * Copied one-to-one into UserBlockingScreen below. A missing resultExamEntryId decodes as null.
 */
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

/**
 * Every field is required here, so each one is written into the request body. dateBirth is encoded
 * through InstantSerializer.
 */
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

/**
 * Carries over only the fields that User accepts. Sessions, online history, email-token data,
 * Telegram fields, isEmailConfirmed, testsScore and examPasser are dropped. Each nested part stays
 * null when absent, and an empty attestationEntries list maps to an empty list.
 */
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

/**
 * Sends only email and fullName, both taken unchanged from the patch.
 */
fun UserPatch.toNetworkModel(): NetworkUserPatch = NetworkUserPatch(email = email, fullName = fullName)
