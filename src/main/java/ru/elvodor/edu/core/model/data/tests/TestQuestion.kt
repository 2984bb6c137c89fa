/*
 * A question with its answer options, optional media and explanations, and ordering numbers.
 */
package ru.elvodor.edu.core.model.data.tests

import ru.elvodor.edu.core.model.data.common.MediaFile

/**
 * Only id, answers, content and order are required.
 */
data class TestQuestion(
    val id: Int,
    val answers: List<TestAnswer>,
    val attachment: MediaFile? = null,
    val content: String,
    val explanation: String? = null,
    val gaiOrder: Int? = null,
    val mediaExplanation: MediaFile? = null,
    val order: Int,
    val testID: Int? = null,
)
