/*
 * Wraps NetworkStudentDetails as the result of a ResultNetworkResponse, so kotlinx.serialization
 * can decode a response body holding student details.
 */
package ru.elvodor.edu.core.network.model.student.response

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetails

@Serializable
internal class NetworkPatchStudentResponse(
    override val result: NetworkStudentDetails,
) : ResultNetworkResponse<NetworkStudentDetails>()
