/*
 * Holds one user's account data. The id, email, full name, access flag, role, and creation and
 * update instants are required. The detail objects, avatar, blocking screen and attestation
 * entries may be null and default to null when omitted.
 */
package ru.elvodor.edu.core.model.data.user

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.attestation.AttestationEntry
import ru.elvodor.edu.core.model.data.common.MediaFileVariants
import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.model.data.teacher.TeacherDetails

data class User(
    val id: Int,
    val userDetails: UserDetails? = null,
    val studentDetails: StudentDetails? = null,
    val teacherDetails: TeacherDetails? = null,
    val blockingScreen: UserBlockingScreen? = null,
    val email: String,
    val fullName: String,
    val avatar: MediaFileVariants? = null,
    val hasAccess: Boolean,
    val roleID: UserRoleType,
    val attestationEntries: List<AttestationEntry>? = null,
    val createdAt: Instant,
    val updatedAt: Instant
)
