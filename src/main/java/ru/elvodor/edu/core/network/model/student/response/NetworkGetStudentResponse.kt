/*
 * Declares the kotlinx.serialization shape of the student details reply, whose
 * resultAsInternalModel extension maps it to StudentDetails.
 */
package ru.elvodor.edu.core.network.model.student.response

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails

@Serializable
internal class NetworkGetStudentResponse(
    override val result: NetworkStudentDetails
): ResultNetworkResponse<NetworkStudentDetails>()
