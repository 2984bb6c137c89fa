package ru.elvodor.edu.core.network.model.exams

import ru.elvodor.edu.core.model.data.exams.ExamID

/**
 * Copies the id unchanged into the internal model.
 */
fun NetworkExamID.toInternalModel(): ExamID = ExamID(id = id)
