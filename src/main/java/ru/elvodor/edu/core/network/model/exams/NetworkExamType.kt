/*
 * Pairs exam type wire keys with the internal ExamType enum via a custom serializer and two-way
 * conversions.
 */
package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.network.serializers.ExamTypeSerializer
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.exams.ExamType

@Serializable(with = ExamTypeSerializer::class)
enum class NetworkExamType(val key: Int) {
    INNER(1),
    GAI(2);

    companion object {
        /**
         * Keys other than 1 and 2 throw NoSuchElementException.
         */
        fun findByKey(key: Int): NetworkExamType {
            return entries.first { it.key == key }
        }
    }
}

/**
 * Both whens are exhaustive, so a new constant on either enum breaks compilation until it is
 * mapped.
 */
fun NetworkExamType.toInternalModel(): ExamType = when(this){
    NetworkExamType.INNER -> ExamType.INNER
    NetworkExamType.GAI -> ExamType.GAI
}

fun ExamType.toNetworkModel(): NetworkExamType = when(this){
    ExamType.INNER -> NetworkExamType.INNER
    ExamType.GAI -> NetworkExamType.GAI
}
