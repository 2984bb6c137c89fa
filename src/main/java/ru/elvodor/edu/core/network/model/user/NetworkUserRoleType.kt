/*
 * Lists the user roles with their integer wire keys 1–6. findByKey finds a role by its key, and
 * toInternalModel converts it to UserRoleType by constant name. An unknown key makes findByKey
 * throw, and a name that UserRoleType lacks makes valueOf throw.
 */
package ru.elvodor.edu.core.network.model.user

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.user.UserRoleType
import ru.elvodor.edu.core.network.serializers.UserRoleTypeSerializer

@Serializable(with = UserRoleTypeSerializer::class)
enum class NetworkUserRoleType(val key: Int) {
    CANDIDATE(1),
    STUDENT(2),
    TEACHER(3),
    ADMIN(4),
    EDITOR(5),
    EXAM_PASSER(6);

    companion object {
        fun findByKey(key: Int): NetworkUserRoleType = NetworkUserRoleType.entries.first { it.key == key }
    }
}

fun NetworkUserRoleType.toInternalModel(): UserRoleType = UserRoleType.valueOf(name)
