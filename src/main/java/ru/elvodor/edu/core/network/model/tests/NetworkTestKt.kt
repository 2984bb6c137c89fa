@file:JvmName("NetworkTestKt")

package ru.elvodor.edu.core.network.model.tests

import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.model.topics.toInternalModel

/**
 * Keeps question order; the topic is converted by the mapper from the topics package.
 */
fun NetworkTest.toInternalModel(): Test = Test(
    id = id,
    questions = questions.map { it.toInternalModel() },
    topic = topic.toInternalModel(),
)
