/*
 * Serializable payload naming an answer, its question and its test by integer id, written under
 * camel-case JSON keys.
 */
package ru.elvodor.edu.core.network.model.tests.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PutTestAnswerBody(
    @SerialName("answerId") val answerID: Int,
    @SerialName("questionId") val questionID: Int,
    @SerialName("testId") val testID: Int
)
