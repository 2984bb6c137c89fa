/*
 * Serializable response carrying one network exam help object as its result; resultAsInternalModel
 * turns it into an internal ExamHelp.
 */
package ru.elvodor.edu.core.network.model.exams.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.exams.NetworkExamHelp

@Serializable
class NetworkGetExamHelpResponse(
    override val result: NetworkExamHelp
) : ResultNetworkResponse<NetworkExamHelp>()
