/*
 * Serializable request body carrying one status field, encoded through
 * DrivingEntryStatusSerializer rather than the default serializer of NetworkDrivingEntryStatus.
 */
package ru.elvodor.edu.core.network.model.driving.body

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntryStatus
import ru.elvodor.edu.core.network.serializers.DrivingEntryStatusSerializer

@Serializable
internal data class PatchDrivingEntryBody(
    @Serializable(with = DrivingEntryStatusSerializer::class)
    val status: NetworkDrivingEntryStatus,
)
