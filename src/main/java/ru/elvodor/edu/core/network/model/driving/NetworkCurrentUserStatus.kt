/*
 * Pairs a calendar date with a driving entry status for serialization, each field encoded by its
 * own custom serializer.
 */
package ru.elvodor.edu.core.network.model.driving

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.DrivingEntryStatusSerializer
import ru.elvodor.edu.core.network.serializers.LocalDateSerializer

/**
 * Neither property has a default, so decoding fails when either field is missing.
 */
@Serializable
data class NetworkCurrentUserStatus(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    @Serializable(with = DrivingEntryStatusSerializer::class)
    val status: NetworkDrivingEntryStatus,
)
