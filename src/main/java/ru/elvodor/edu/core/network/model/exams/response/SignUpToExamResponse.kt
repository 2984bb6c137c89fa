/*
 * Exposes a sign-up reply's result converted to the internal student model; the getter runs the
 * conversion again on every read.
 */
package ru.elvodor.edu.core.network.model.exams.response

import ru.elvodor.edu.core.model.data.exams.SignedUpToExamStudent
import ru.elvodor.edu.core.network.model.exams.toInternalModel

val NetworkSignUpToExamResponse.resultAsInternalModel: SignedUpToExamStudent
    get() = result.toInternalModel()
