/*
 * Network model of a topic assigned to a group, read and written with kotlinx.serialization
 * together with its group and closest date.
 */
package ru.elvodor.edu.core.network.model.group

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.topics.NetworkTopic
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable
data class NetworkGroupTopic(
    val id: Int,
    val group: NetworkGroup,
    @SerialName("theme") val topic: NetworkTopic,
    @Serializable(with = InstantSerializer::class) val closestDate: Instant,
)
