/*
 * Forwards each exam request to the network data source, attaching the access token taken from the
 * stored user data at the moment of the call. Results, including failures, come back unchanged as
 * NetworkResult values.
 */
package ru.elvodor.edu.core.data.repository.exams

import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.model.data.exams.ExamHelp
import ru.elvodor.edu.core.model.data.exams.ExamSubType
import ru.elvodor.edu.core.model.data.exams.ExamType
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorExamsRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : ExamsRepository {

    /**
     * Kept as a flow rather than a snapshot: each method calls first(), so it suspends until user
     * data is available, and a token changed between calls is picked up by the next request.
     */
    private val userData = preferencesDataSource.userData

    override suspend fun getAllExams(): NetworkResult<List<Exam>> {
        return networkDataSource.getAllExams(userData.first().accessToken)
    }

    override suspend fun getExamsHelp(type: ExamType, subType: ExamSubType): NetworkResult<ExamHelp> {
        return networkDataSource.getExamsHelp(userData.first().accessToken, type, subType)
    }

    override suspend fun signUpToExam(id: Int, studentID: Int): NetworkResult<Unit> {
        return networkDataSource.signUpToExam(userData.first().accessToken, id, studentID)
    }

    override suspend fun deleteExamEntry(id: Int): NetworkResult<Unit> {
        return networkDataSource.deleteExamEntry(userData.first().accessToken, id)
    }

}
