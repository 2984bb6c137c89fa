package ru.elvodor.edu.core.datastore.model

import kotlinx.datetime.Instant

/**
 * Данные пользователя, хранящиеся в DataStore.
 */
data class UserData(
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpiration: Instant,
    val refreshTokenExpiration: Instant,
    val userID: Int,
    val studentID: Int,
)
