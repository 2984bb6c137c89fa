@file:JvmName("NetworkTestQuestionKt")

package ru.elvodor.edu.core.network.model.tests

import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * attachmentOld is never copied into TestQuestion, so it is dropped here. Null attachments stay
 * null, and answers keep their order.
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
