/*
 * Serializable response holding a list of network exams as its result, which resultAsInternalModel
 * converts into internal Exam models.
 */
package ru.elvodor.edu.core.network.model.exams.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.exams.NetworkExam

@Serializable
class NetworkGetAllExamsResponse(
    override val result: List<NetworkExam>
) : ResultNetworkResponse<List<NetworkExam>>()
