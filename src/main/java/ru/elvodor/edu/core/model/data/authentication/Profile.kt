/*
 * Gathers a user's identity, role, access flag and optional details into one immutable value.
 */
package ru.elvodor.edu.core.model.data.authentication

import ru.elvodor.edu.core.model.data.attestation.AttestationEntry
import ru.elvodor.edu.core.model.data.common.MediaFileVariants
import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.model.data.teacher.TeacherDetails
import ru.elvodor.edu.core.model.data.user.UserDetails
import ru.elvodor.edu.core.model.data.user.UserRoleType

/**
 * The id, email, fullName, hasAccess and roleID fields must be supplied, while the user, student
 * and teacher details, the avatar, the attestation entries and testsScore default to null, so a
 * Profile can be built with only the required fields and the rest filled in through copy.
 */
data class Profile(
    val id: Int,
    val userDetails: UserDetails? = null,
    val studentDetails: StudentDetails? = null,
    val teacherDetails: TeacherDetails? = null,
    val email: String,
    val fullName: String,
    val avatar: MediaFileVariants? = null,
    val hasAccess: Boolean,
    val roleID: UserRoleType,
    val attestationEntries: List<AttestationEntry>? = null,
    val testsScore: Float? = null
)
