package ru.elvodor.edu.core.network.model.driving

import kotlinx.serialization.Serializable

/**
 * Absent lists decode as empty, so a response missing either key still decodes.
 */
@Serializable
class NetworkAvailableDates(
    val currentUserStatuses: List<NetworkCurrentUserStatus> = emptyList(),
    val otherStatuses: List<NetworkOtherStatus> = emptyList(),
)
