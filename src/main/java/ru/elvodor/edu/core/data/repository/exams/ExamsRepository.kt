/*
 * Declares the exam operations that callers depend on: listing exams, fetching help for a type and
 * subtype pair, and adding or removing an exam entry, each suspending and wrapped in
 * NetworkResult.
 */
package ru.elvodor.edu.core.data.repository.exams

import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.model.data.exams.ExamHelp
import ru.elvodor.edu.core.model.data.exams.ExamSubType
import ru.elvodor.edu.core.model.data.exams.ExamType
import ru.elvodor.edu.core.network.model.NetworkResult

interface ExamsRepository {
    suspend fun getAllExams(): NetworkResult<List<Exam>>
    suspend fun getExamsHelp(type: ExamType, subType: ExamSubType): NetworkResult<ExamHelp>
    suspend fun signUpToExam(id: Int, studentID: Int): NetworkResult<Unit>
    suspend fun deleteExamEntry(id: Int): NetworkResult<Unit>
}
