/*
 * Lists six user role kinds, whose ordinals follow declaration order.
 */
package ru.elvodor.edu.core.model.data.user

enum class UserRoleType {
    CANDIDATE,
    STUDENT,
    TEACHER,
    ADMIN,
    EDITOR,
    EXAM_PASSER
}
