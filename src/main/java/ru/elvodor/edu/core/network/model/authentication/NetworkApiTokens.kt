package ru.elvodor.edu.core.network.model.authentication

import kotlinx.serialization.Serializable

/**
 * Wire model of the token response; expiresIn and refreshExpiresIn are relative lifetimes in
 * seconds, converted to instants by toInternalModel.
 */
@Serializable
data class NetworkApiTokens(
  val expiresIn: Int,
  val refreshExpiresIn: Int,
  val token: String,
  val refreshToken: String,
)
