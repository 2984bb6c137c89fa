/*
 * Pairs a car with its instructor for a listing: ids, contacts, car and instructor images,
 * coordinates, meeting place, transmission, vacant slots and rating.
 */
package ru.elvodor.edu.core.model.data.car

import ru.elvodor.edu.core.model.data.common.Coordinates
import ru.elvodor.edu.core.model.data.common.MediaFileVariants

/**
 * Only id, userId and teacherId are required; every other property defaults to null, so an
 * instance can be built from partial data.
 */
data class TeacherCar(
    val id: Int,
    val userId: Int,
    val teacherId: Int,
    val email: String? = null,
    val phone: String? = null,
    val carImage: MediaFileVariants? = null,
    val carName: String? = null,
    val instructorImage: MediaFileVariants? = null,
    val fullName: String? = null,
    val coordinates: Coordinates? = null,
    val meetPlace: String? = null,
    val transmission: TransmissionType? = null,
    val vacantSlots: Int? = null,
    val rating: Double? = null
)
