/*
 * Decodes a response whose result field holds a NetworkCorrectTestAnswer, then offers it as the
 * internal CorrectTestAnswer through an extension property.
 */
package ru.elvodor.edu.core.network.model.tests.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.tests.NetworkCorrectTestAnswer
import ru.elvodor.edu.core.network.model.tests.toInternalModel

/**
 * Overriding result with a concrete type lets the serializer decode the envelope's result field as
 * NetworkCorrectTestAnswer.
 */
@Serializable
class NetworkPutTestAnswerResponse(
    override val result: NetworkCorrectTestAnswer
) : ResultNetworkResponse<NetworkCorrectTestAnswer>()

/**
 * The conversion is repeated on each access, not cached.
 */
val NetworkPutTestAnswerResponse.resultAsInternalModel: CorrectTestAnswer
    get() = result.toInternalModel()
