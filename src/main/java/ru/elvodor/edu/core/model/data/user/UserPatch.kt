/*
 * Carries a new email and full name, both required, with no id.
 */
package ru.elvodor.edu.core.model.data.user

data class UserPatch(
    val email: String,
    val fullName: String,
)
