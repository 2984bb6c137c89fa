package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer

/**
 * Type and subType are decoded by custom serializers, so their wire format is set by those
 * serializers rather than enum names.
 */
@Serializable
data class NetworkExamHelp(
    val id: Int,
    @Serializable(with = ExamTypeSerializer::class)
    val type: NetworkExamType,
    @Serializable(with = ExamSubTypeSerializer::class)
    val subType: NetworkExamSubType,
    val text: String,
)
