package ru.elvodor.edu.core.network.model.user

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationEntry
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.exams.NetworkExamPassers
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails
import ru.elvodor.edu.core.network.model.teacher.NetworkTeacherDetails
import ru.elvodor.edu.core.network.serializers.InstantSerializer
import ru.elvodor.edu.core.network.serializers.UserRoleTypeSerializer

/**
 * Wire model of a user as read with kotlinx.serialization. Fields with a default may be absent
 * from the payload; absent nullable fields decode as null and isEmailConfirmed falls back to true.
 * The role arrives under the key "roleId" and is mapped to NetworkUserRoleType by
 * UserRoleTypeSerializer, while createdAt, updatedAt and emailTokenExpiresAt are parsed by
 * InstantSerializer. Missing id, email, fullName, hasAccess, roleId, createdAt or updatedAt fails
 * decoding.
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
