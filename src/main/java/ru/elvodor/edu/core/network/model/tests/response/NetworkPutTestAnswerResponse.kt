package ru.elvodor.edu.core.network.model.tests.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.tests.NetworkCorrectTestAnswer

/**
 * The same envelope as the get response, but here result holds the correct answer returned after
 * an answer is put.
 */
@Serializable
class NetworkPutTestAnswerResponse(
    override val result: NetworkCorrectTestAnswer
) : ResultNetworkResponse<NetworkCorrectTestAnswer>()
