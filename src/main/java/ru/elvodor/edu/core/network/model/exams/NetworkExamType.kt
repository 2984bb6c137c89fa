package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ExamTypeSerializer::class)
enum class NetworkExamType(val key: Int) {
    INNER(1),
    GAI(2);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this key; callers get no null fallback.
         */
        fun findByKey(key: Int): NetworkExamType {
            return entries.first { it.key == key }
        }
    }
}
