/*
 * Holds a required current list of StudentDrivingItem; old may be null, which differs from an
 * empty list.
 */
package ru.elvodor.edu.core.model.data.student

data class StudentDrivingLessons(
    val old: List<StudentDrivingItem>? = null,
    val current: List<StudentDrivingItem>,
)
