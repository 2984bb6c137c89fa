/*
 * Pairs a date with an isfree flag for network serialization; LocalDateSerializer handles the
 * date's wire format.
 */
package ru.elvodor.edu.core.network.model.driving

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.LocalDateSerializer

@Serializable
data class NetworkOtherStatus(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    val isfree: Boolean
)
