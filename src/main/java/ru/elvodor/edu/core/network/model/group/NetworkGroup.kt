/*
 * Decodes a group received over the network with kotlinx.serialization and maps it to the internal
 * Group model. The type and dates go through custom serializers, and groupTopics is read from the
 * "groupThemes" key.
 */
package ru.elvodor.edu.core.network.model.group

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails
import ru.elvodor.edu.core.network.serializers.GroupTypeSerializer
import ru.elvodor.edu.core.network.serializers.InstantSerializer

/**
 * Fields with defaults may be missing from the input, but id, name, isOpen and isWorking have
 * none, so decoding fails without them.
 */
@Serializable
data class NetworkGroup(
    val id: Int,
    val name: String,
    val comment: String? = null,
    val isOpen: Boolean,
    val isWorking: Boolean,
    @Serializable(with = GroupTypeSerializer::class)
    val type: NetworkGroupType? = null,
    @Serializable(with = InstantSerializer::class)
    val startDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDate: Instant? = null,
    val firstCertificate: String? = null,
    val lastCertificate: String? = null,
    @SerialName("groupThemes") val groupTopics: List<NetworkGroupTopic>? = null,
    val studentsGai: List<NetworkStudentDetails>? = null,
    val studentsInner: List<NetworkStudentDetails>? = null
)

/**
 * Only id and name are carried over, and every other field is dropped.
 */
fun NetworkGroup.toInternalModel() = Group(
    id = id,
    name = name,
)
