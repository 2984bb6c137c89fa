package ru.elvodor.edu.core.model.data.tests

import ru.elvodor.edu.core.model.data.topics.Topic

/**
 * Groups a list of questions under a single topic, with an id.
 */
data class Test(
    val id: Int,
    val questions: List<TestQuestion>,
    val topic: Topic
)
