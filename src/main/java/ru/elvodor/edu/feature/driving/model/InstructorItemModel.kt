package ru.elvodor.edu.feature.driving.model

import ru.elvodor.edu.core.model.data.common.Coordinates

/**
 * Nullable fields stay null when the source has no value; text fields instead carry placeholder
 * strings or an empty image URL.
 */
data class InstructorItemModel(
    val id: Int,
    val userId: Int,
    val teacherId: Int,
    val carImage: String,
    val carName: String,
    val fullName: String,
    val email: String,
    val phone: String,
    val instructorImage: String,
    val vacantSlots: Int?,
    val rating: Float?,
    val coordinates: Coordinates?,
)
