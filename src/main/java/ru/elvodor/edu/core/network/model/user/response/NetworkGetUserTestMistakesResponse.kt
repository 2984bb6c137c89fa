/*
 * Wraps two results in ResultNetworkResponse: a list of test questions, and the media variants of
 * an uploaded avatar. getResultAsInternalModel maps the question list one element at a time and
 * keeps the order, so an empty result gives an empty list.
 */
package ru.elvodor.edu.core.network.model.user.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.network.model.ResultNetworkResponse
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileVariants
import ru.elvodor.edu.core.network.model.tests.NetworkTestQuestion
import ru.elvodor.edu.core.network.model.tests.toInternalModel

@Serializable
class NetworkGetUserTestMistakesResponse(
    override val result: List<NetworkTestQuestion>,
) : ResultNetworkResponse<List<NetworkTestQuestion>>()

/**
 * The new avatar's variants; the app reads the profile again instead.
 */
@Serializable
class UploadUserAvatarResponse(
    override val result: NetworkMediaFileVariants,
) : ResultNetworkResponse<NetworkMediaFileVariants>()

fun getResultAsInternalModel(response: NetworkGetUserTestMistakesResponse): List<TestQuestion> =
    response.result.map { it.toInternalModel() }
