/*
 * Converts the driving-lessons response's result into the StudentDrivingLessons model on every
 * read, through the imported toInternalModel mapping.
 */
package ru.elvodor.edu.core.network.model.student.response

import ru.elvodor.edu.core.model.data.student.StudentDrivingLessons
import ru.elvodor.edu.core.network.model.student.toInternalModel

internal val NetworkGetStudentDrivingLessonsResponse.resultAsInternalModel: StudentDrivingLessons
    get() = result.toInternalModel()
