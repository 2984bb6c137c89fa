package ru.elvodor.edu.core.network.model.exams

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.ExamEntrySerializer

/**
 * The network version of an exam entry; its concrete subclasses
 * are resolved by [ExamEntrySerializer]
 */
@Serializable(with = ExamEntrySerializer::class)
sealed class NetworkExamEntry
