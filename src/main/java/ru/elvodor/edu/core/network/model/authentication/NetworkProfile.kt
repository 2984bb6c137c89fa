/*
 * Describes a user profile as decoded from JSON by kotlinx.serialization and turns it into the
 * app's internal Profile. The JSON keys "tgChatId" and "roleId" fill the tgChatID and roleID
 * properties. Timestamps and the role go through the custom serializers, and nested network
 * objects are converted by their own toInternalModel extensions.
 */
package ru.elvodor.edu.core.network.model.authentication

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationEntry
import ru.elvodor.edu.core.network.model.attestation.toInternalModel
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.model.exams.NetworkExamPassers
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails
import ru.elvodor.edu.core.network.model.student.toInternalModel
import ru.elvodor.edu.core.network.model.teacher.NetworkTeacherDetails
import ru.elvodor.edu.core.network.model.teacher.toInternalModel
import ru.elvodor.edu.core.network.model.user.NetworkOnlineHistoryItem
import ru.elvodor.edu.core.network.model.user.NetworkUserBlockingScreen
import ru.elvodor.edu.core.network.model.user.NetworkUserDetails
import ru.elvodor.edu.core.network.model.user.NetworkUserRoleType
import ru.elvodor.edu.core.network.model.user.toInternalModel
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.UserRoleTypeSerializer

/**
 * Properties without a default (id, email, isEmailConfirmed, fullName, hasAccess,
 * tgBotSubscription, roleID, createdAt, updatedAt) must appear in the JSON, or decoding throws a
 * missing-field error. Properties with a default may be absent and then hold null.
 */
@Serializable
data class NetworkProfile(
    val id: Int,
    val userDetails: NetworkUserDetails? = null,
    val studentDetails: NetworkStudentDetails? = null,
    val teacherDetails: NetworkTeacherDetails? = null,
    val blockingScreen: NetworkUserBlockingScreen? = null,
    val onlineHistory: List<NetworkOnlineHistoryItem>? = null,
    val email: String,
    val emailToken: String? = null,
    @Serializable(InstantSerializer::class)
    val emailTokenExpiresAt: Instant? = null,
    val isEmailConfirmed: Boolean,
    val fullName: String,
    val avatar: NetworkMediaFileVariants? = null,
    val hasAccess: Boolean,
    @SerialName("tgChatId")
    val tgChatID: String? = null,
    val tgChatToken: String? = null,
    val tgBotSubscription: Boolean,
    val tgBotState: String? = null,
    @SerialName("roleId")
    @Serializable(UserRoleTypeSerializer::class)
    val roleID: NetworkUserRoleType,
    val attestationEntries: List<NetworkAttestationEntry>? = null,
    @Serializable(InstantSerializer::class)
    val createdAt: Instant,
    @Serializable(InstantSerializer::class)
    val updatedAt: Instant,

    val testsScore: Float? = null,
    val examPasser: NetworkExamPassers? = null
)

/**
 * Nested values are converted only when present, through ?., so a missing detail block stays null.
 * roleID is required and is always converted. attestationEntries is mapped element by element in
 * order, so an empty list stays empty and a null list stays null.
 */
fun NetworkProfile.toInternalModel(): Profile {
    /**
     * Only these eleven fields reach Profile. Blocking screen, online history, email token data,
     * Telegram fields, timestamps and exam data are not copied.
     */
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
