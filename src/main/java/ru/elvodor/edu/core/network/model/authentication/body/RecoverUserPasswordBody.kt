/*
 * Serializable request body carrying only the email for password recovery.
 */
package ru.elvodor.edu.core.network.model.authentication.body

import kotlinx.serialization.Serializable

@Serializable
data class RecoverUserPasswordBody(
    val email: String
)
