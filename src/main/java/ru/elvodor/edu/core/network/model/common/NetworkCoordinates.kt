package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either is absent.
 */
@Serializable
data class NetworkCoordinates(
    val latitude: Double,
    val longitude: Double,
)
