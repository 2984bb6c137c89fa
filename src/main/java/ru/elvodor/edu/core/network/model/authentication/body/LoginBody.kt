/*
 * Serializable login request body pairing an email with its password.
 */
package ru.elvodor.edu.core.network.model.authentication.body

import kotlinx.serialization.Serializable

@Serializable
data class LoginBody(
    val email: String,
    val password: String,
)
