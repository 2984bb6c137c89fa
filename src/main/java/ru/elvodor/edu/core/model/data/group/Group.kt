/*
 * Immutable value holding a group's Int id and its name.
 */
package ru.elvodor.edu.core.model.data.group

data class Group(
    val id: Int,
    val name: String,
)
