/*
 * Declares the kotlinx.serialization shape of the exam-entries reply, whose resultAsInternalModel
 * extension maps it to the internal model.
 */
package ru.elvodor.edu.core.network.model.student.response

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.student.NetworkStudentExamEntries

@Serializable
internal class NetworkGetStudentExamEntriesResponse(
    override val result: NetworkStudentExamEntries
): ResultNetworkResponse<NetworkStudentExamEntries>()
