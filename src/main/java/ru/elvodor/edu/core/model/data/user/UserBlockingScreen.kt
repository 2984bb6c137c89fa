/*
 * Holds an id, a permanent-ban flag and a nullable resultExamEntryId.
 */
package ru.elvodor.edu.core.model.data.user

data class UserBlockingScreen(
    val id: Int,
    val isPermBanned: Boolean,
    val resultExamEntryId: Int? = null,
)
