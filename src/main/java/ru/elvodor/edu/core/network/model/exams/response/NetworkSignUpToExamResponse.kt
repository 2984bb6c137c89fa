/*
 * Serializable body of the exam sign-up reply, whose result field carries the signed-up student
 * record as sent over the network.
 */
package ru.elvodor.edu.core.network.model.exams.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.exams.NetworkSignedUpToExamStudent

@Serializable
class NetworkSignUpToExamResponse(
    override val result: NetworkSignedUpToExamStudent,
) : ResultNetworkResponse<NetworkSignedUpToExamStudent>()
