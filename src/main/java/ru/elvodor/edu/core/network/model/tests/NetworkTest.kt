/*
 * Decodes a test from JSON and converts it into the core Test model, converting each question and
 * the topic through their own toInternalModel functions.
 */
package ru.elvodor.edu.core.network.model.tests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.model.topics.NetworkTopic
import ru.elvodor.edu.core.network.model.topics.toInternalModel

/**
 * The topic is read from the JSON key theme.
 */
@Serializable
data class NetworkTest(
    val id: Int,
    val questions: List<NetworkTestQuestion>,
    @SerialName("theme")
    val topic: NetworkTopic,
)

/**
 * Questions keep their list order, because map preserves it.
 */
fun NetworkTest.toInternalModel(): Test = Test(
    id = id,
    questions = questions.map { it.toInternalModel() },
    topic = topic.toInternalModel(),
)
