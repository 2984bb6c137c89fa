/*
 * Converts the response's single network exam help result into the internal ExamHelp model.
 */
package ru.elvodor.edu.core.network.model.exams.response

import ru.elvodor.edu.core.model.data.exams.ExamHelp
import ru.elvodor.edu.core.network.model.exams.toInternalModel

val NetworkGetExamHelpResponse.resultAsInternalModel: ExamHelp
    get() = result.toInternalModel()
