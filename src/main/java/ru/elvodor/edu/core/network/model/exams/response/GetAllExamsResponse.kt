/*
 * Maps each network exam in the response result to an internal Exam, keeping list order.
 */
package ru.elvodor.edu.core.network.model.exams.response

import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.network.model.exams.toInternalModel

val NetworkGetAllExamsResponse.resultAsInternalModel: List<Exam>
    get() = result.map { it.toInternalModel() }
