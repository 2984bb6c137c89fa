/*
 * Holds an access token and a refresh token, each with its own expiry Instant; all four fields are
 * required.
 */
package ru.elvodor.edu.core.model.data.authentication

import kotlinx.datetime.Instant

data class ApiTokens(
    val expiresIn: Instant,
    val refreshExpiresIn: Instant,
    val token: String,
    val refreshToken: String,
)
