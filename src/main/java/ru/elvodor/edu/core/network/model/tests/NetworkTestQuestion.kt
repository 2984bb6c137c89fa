/*
 * Describes a test question as it arrives in serialized network data and converts it into the
 * app's TestQuestion model, handing nested answers and media files to their own toInternalModel
 * mappers.
 */
package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * Fields with a null default may be missing from the input, while id, answers, content and order
 * must be present.
 */
@Serializable
data class NetworkTestQuestion(
    val id: Int,
    val answers: List<NetworkTestAnswer>,
    val attachment: NetworkMediaFile? = null,
    val attachmentOld: NetworkMediaFile? = null,
    val content: String,
    val explanation: String? = null,
    val gaiOrder: Int? = null,
    val mediaExplanation: NetworkMediaFile? = null,
    val order: Int,
    @SerialName("testId")
    val testID: Int? = null
)

/**
 * Answers keep their list order, and a null attachment or mediaExplanation stays null.
 */
fun NetworkTestQuestion.toInternalModel(): TestQuestion = TestQuestion(
    id = id,
    answers = answers.map { it.toInternalModel() },
    attachment = attachment?.toInternalModel(),
    content = content,
    explanation = explanation,
    gaiOrder = gaiOrder,
    mediaExplanation = mediaExplanation?.toInternalModel(),
    order = order,
    testID = testID
)
