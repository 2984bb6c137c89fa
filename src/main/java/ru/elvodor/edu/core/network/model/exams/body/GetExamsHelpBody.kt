/*
 * Request body that pairs an exam type with a subtype, each encoded by its own custom serializer
 * under the keys type and subType.
 */
package ru.elvodor.edu.core.network.model.exams.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.exams.NetworkExamSubType
import ru.elvodor.edu.core.network.model.exams.NetworkExamType
import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer

/**
 * Neither field has a default, so both keys are always written and both must be present when
 * decoding.
 */
@Serializable
data class GetExamsHelpBody(
    @SerialName("type")
    @Serializable(with = ExamTypeSerializer::class)
    val type: NetworkExamType,
    @SerialName("subType")
    @Serializable(with = ExamSubTypeSerializer::class)
    val subType: NetworkExamSubType,
)
