/*
 * Maps a token pair and its lifetimes, as received over the network, to the app's token model,
 * with expiry fixed against the current system clock.
 */
package ru.elvodor.edu.core.network.model.authentication

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.authentication.ApiTokens

/**
 * Serializable, so a response body decodes straight into these four fields.
 */
@Serializable
data class NetworkApiTokens(
  val expiresIn: Int,
  val refreshExpiresIn: Int,
  val token: String,
  val refreshToken: String,
)

// Lifetimes arrive in seconds and are turned into absolute expiry instants.
fun NetworkApiTokens.toInternalModel(): ApiTokens {
    /**
     * Each expiry reads the clock on its own, so expiresIn 300 gives an instant five minutes after
     * that read.
     */
    return ApiTokens(
        expiresIn = Clock.System.now().plus(expiresIn.toDuration(DurationUnit.SECONDS)),
        refreshExpiresIn = Clock.System.now().plus(refreshExpiresIn.toDuration(DurationUnit.SECONDS)),
        token = token,
        refreshToken = refreshToken
    )
}
