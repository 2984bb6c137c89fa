/*
 * Holds a help text tied to an exam type and subtype, decoded with custom serializers, and maps it
 * to the internal ExamHelp model.
 */
package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.ExamHelp
import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer

@Serializable
data class NetworkExamHelp(
    val id: Int,
    @Serializable(with = ExamTypeSerializer::class)
    val type: NetworkExamType,
    @Serializable(with = ExamSubTypeSerializer::class)
    val subType: NetworkExamSubType,
    val text: String,
)

fun NetworkExamHelp.toInternalModel(): ExamHelp =
    ExamHelp(
        id = id,
        type = type.toInternalModel(),
        subType = subType.toInternalModel(),
        text = text
    )
