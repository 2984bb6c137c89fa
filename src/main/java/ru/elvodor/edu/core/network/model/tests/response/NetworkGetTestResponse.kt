/*
 * Decodes a response whose result field holds a NetworkTest and exposes that result converted to
 * the internal Test model.
 */
package ru.elvodor.edu.core.network.model.tests.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.tests.NetworkTest
import ru.elvodor.edu.core.network.model.tests.toInternalModel

@Serializable
class NetworkGetTestResponse(
    override val result: NetworkTest
) : ResultNetworkResponse<NetworkTest>()

/**
 * The getter runs toInternalModel on every read rather than storing the converted Test.
 */
val NetworkGetTestResponse.resultAsInternalModel: Test
    get() = result.toInternalModel()
