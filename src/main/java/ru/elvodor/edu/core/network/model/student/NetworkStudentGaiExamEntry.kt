/*
 * Serializable network record of a student's exam: a required ISO-8601 date plus optional city and
 * theory entries, both decoded through ExamEntrySerializer and null when absent.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.exams.NetworkExamEntry
import ru.elvodor.edu.core.network.serializers.ExamEntrySerializer

@Serializable
data class NetworkStudentGaiExamEntry(
    @Serializable(with = ExamEntrySerializer::class)
    val city: NetworkExamEntry? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant,
    @Serializable(with = ExamEntrySerializer::class)
    val theory: NetworkExamEntry? = null
)
