@file:JvmName("NetworkAvailableDatesKt")

package ru.elvodor.edu.core.network.model.driving

import ru.elvodor.edu.core.model.data.driving.AvailableDates

/**
 * Converting to sets collapses duplicates: two free slots on one date yield a single entry.
 * Current-user dates are kept whatever their status.
 */
fun NetworkAvailableDates.toInternalModel(): AvailableDates = AvailableDates(
    this.currentUserStatuses.map { it.date }.toSet(),
    // only free slots of other users count as available
    this.otherStatuses.filter { it.isfree }.map { it.date }.toSet()
)
