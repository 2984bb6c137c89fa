/*
 * Holds one vehicle's descriptive data: identity, specs, transmission, registration, visibility
 * flag, and an optional owning teacher, rating, photo variants and documents.
 */
package ru.elvodor.edu.core.model.data.car

import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileVariants
import ru.elvodor.edu.core.model.data.teacher.TeacherDetails

/**
 * As a data class, equality, hashing and copy cover every constructor property, including the
 * nested teacher and documents list.
 */
data class Car (
    val id: Int,
    val teacher: TeacherDetails? = null,
    val name: String,
    val type: String,
    val engine: String,
    val color: String,
    val transmission: TransmissionType,
    val registrationNumber: String,
    val isVisible: Boolean,
    val ratingScore: Double? = null,
    val photo: MediaFileVariants? = null,
    val category: String,
    val documents: List<MediaFile>? = null,
)
