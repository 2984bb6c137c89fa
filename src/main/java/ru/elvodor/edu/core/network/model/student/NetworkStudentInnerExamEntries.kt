/*
 * Holds a student's exam entries in three lists, with each element encoded and decoded through
 * ExamEntrySerializer instead of NetworkExamEntry's own serializer.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.exams.NetworkExamEntry
import ru.elvodor.edu.core.network.serializers.ExamEntrySerializer

/**
 * No list has a default value, so decoding fails when any of the three keys is missing.
 */
@Serializable
data class NetworkStudentInnerExamEntries(
    val city: List<@Serializable(with = ExamEntrySerializer::class) NetworkExamEntry>,
    val square: List<@Serializable(with = ExamEntrySerializer::class) NetworkExamEntry>,
    val theory: List<@Serializable(with = ExamEntrySerializer::class) NetworkExamEntry>
)
