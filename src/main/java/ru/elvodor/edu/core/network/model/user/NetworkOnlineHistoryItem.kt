/*
 * Holds one online-history entry as decoded by kotlinx.serialization, tying a user to a client ID,
 * user agent and time.
 */
package ru.elvodor.edu.core.network.model.user

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date field is read and written as an ISO 8601 string, and userID and clientID use the
 * serialized keys userId and clientId.
 */
@Serializable
data class NetworkOnlineHistoryItem(
    val id: Int,
    val user: NetworkUser,
    @SerialName("userId") val userID: Int,
    @SerialName("clientId") val clientID: String,
    val userAgent: String,
    @Serializable(InstantIso8601Serializer::class) val date: Instant,

    )
