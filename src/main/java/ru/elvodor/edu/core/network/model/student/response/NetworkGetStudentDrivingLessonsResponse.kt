/*
 * Declares the kotlinx.serialization shape of the driving-lessons reply, whose
 * resultAsInternalModel extension maps it to the internal model.
 */
package ru.elvodor.edu.core.network.model.student.response

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.student.NetworkStudentDrivingLessons

@Serializable
internal class NetworkGetStudentDrivingLessonsResponse(
    override val result: NetworkStudentDrivingLessons
): ResultNetworkResponse<NetworkStudentDrivingLessons>()
