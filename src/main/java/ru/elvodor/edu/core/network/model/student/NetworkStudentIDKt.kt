@file:JvmName("NetworkStudentIDKt")

package ru.elvodor.edu.core.network.model.student

import ru.elvodor.edu.core.model.data.student.StudentID

/**
 * Maps the network id to the internal StudentID, passing the integer through unchanged.
 */
fun NetworkStudentID.toInternalModel() = StudentID(id)
