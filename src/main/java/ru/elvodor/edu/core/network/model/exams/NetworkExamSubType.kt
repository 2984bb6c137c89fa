package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Keys are the integer codes carried on the wire.
 */
@Serializable(with = ExamSubTypeSerializer::class)
enum class NetworkExamSubType(val key: Int) {
    THEORY(1),
    SQUARE(2),
    DRIVING(3);

    companion object {
        /**
         * Throws NoSuchElementException for an unknown key, so any new server code needs an enum
         * entry.
         */
        fun findByKey(key: Int): NetworkExamSubType {
            return entries.first { it.key == key }
        }
    }
}
