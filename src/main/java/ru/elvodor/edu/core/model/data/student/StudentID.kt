/*
 * Wraps a single Int id in its own type, so data class equality compares only that id.
 */
package ru.elvodor.edu.core.model.data.student

data class StudentID(
    val id: Int
)
