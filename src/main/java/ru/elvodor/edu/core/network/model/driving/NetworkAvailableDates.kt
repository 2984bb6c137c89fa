/*
 * Deserializes the current user's and other users' date statuses, each defaulting to empty when
 * absent, then reduces them to date sets.
 */
package ru.elvodor.edu.core.network.model.driving

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.driving.AvailableDates

@Serializable
class NetworkAvailableDates(
    val currentUserStatuses: List<NetworkCurrentUserStatus> = emptyList(),
    val otherStatuses: List<NetworkOtherStatus> = emptyList(),
)

/**
 * toSet collapses repeated dates into one entry.
 */
fun NetworkAvailableDates.toInternalModel(): AvailableDates = AvailableDates(
    this.currentUserStatuses.map { it.date }.toSet(),
    // only free slots of other users count as available
    this.otherStatuses.filter { it.isfree }.map { it.date }.toSet()
)
