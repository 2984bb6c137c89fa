package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

/**
 * Only current is required; a missing old key decodes as null.
 */
@Serializable
data class NetworkStudentDrivingLessons(
    val old: List<NetworkStudentDrivingItem>? = null,
    val current: List<NetworkStudentDrivingItem>,
)
