/*
 * Converts the student response's result into the StudentDetails model on every read, through the
 * imported toInternalModel mapping.
 */
package ru.elvodor.edu.core.network.model.student.response

import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.network.model.student.toInternalModel

internal val NetworkGetStudentResponse.resultAsInternalModel: StudentDetails
    get() = result.toInternalModel()
