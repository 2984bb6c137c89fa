/*
 * Translates exam subtypes between integer wire keys and the internal ExamSubType enum;
 * ExamSubTypeSerializer handles the JSON form, while the extension functions convert each way.
 */
package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.network.serializers.ExamSubTypeSerializer
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.ExamSubType

@Serializable(with = ExamSubTypeSerializer::class)
enum class NetworkExamSubType(val key: Int) {
    THEORY(1),
    SQUARE(2),
    DRIVING(3);

    companion object {
        /**
         * Linear scan over entries; findByKey(2) gives SQUARE, but an unknown key such as 4 makes
         * first throw NoSuchElementException.
         */
        fun findByKey(key: Int): NetworkExamSubType {
            return entries.first { it.key == key }
        }
    }
}

fun NetworkExamSubType.toInternalModel(): ExamSubType = when (this) {
    NetworkExamSubType.THEORY -> ExamSubType.THEORY
    NetworkExamSubType.SQUARE -> ExamSubType.SQUARE
    NetworkExamSubType.DRIVING -> ExamSubType.DRIVING
}

fun ExamSubType.toNetworkModel(): NetworkExamSubType = when (this) {
    ExamSubType.THEORY -> NetworkExamSubType.THEORY
    ExamSubType.SQUARE -> NetworkExamSubType.SQUARE
    ExamSubType.DRIVING -> NetworkExamSubType.DRIVING
}
