/*
 * Groups StudentDrivingEntry records under one car and one teacher, each given by id and name;
 * teacherPhoto may be null.
 */
package ru.elvodor.edu.core.model.data.student

import ru.elvodor.edu.core.model.data.common.MediaFileVariants

data class StudentDrivingItem(
    val carID: Int,
    val carName: String,
    val entries: List<StudentDrivingEntry>,
    val teacherID: Int,
    val teacherName: String,
    val teacherPhoto: MediaFileVariants? = null
)
