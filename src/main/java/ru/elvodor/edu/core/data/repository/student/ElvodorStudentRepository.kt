/*
 * Implements StudentRepository by forwarding each call to ElvodorNetworkDataSource with the access
 * token from stored preferences. Every method reads the userData flow with first() when it is
 * called, so a token saved after construction is used by the next request. Results come back as
 * the network source's NetworkResult, with no mapping.
 */
package ru.elvodor.edu.core.data.repository.student

import java.io.File
import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.student.AddressPatch
import ru.elvodor.edu.core.model.data.student.DocumentPatch
import ru.elvodor.edu.core.model.data.student.MedicalCardAttachmentType
import ru.elvodor.edu.core.model.data.student.MedicalCardPatch
import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.model.data.student.StudentDetailsPatch
import ru.elvodor.edu.core.model.data.student.StudentDrivingLessons
import ru.elvodor.edu.core.model.data.student.StudentExamEntries
import ru.elvodor.edu.core.model.data.user.UserDetailsPatch
import ru.elvodor.edu.core.model.data.user.UserPatch
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

/**
 * The preferences source is used only to get its userData flow, so it is not kept as a property.
 */
class ElvodorStudentRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : StudentRepository {
    /**
     * Holds the flow rather than a value, so each method below must read it with first().
     */
    private val userData = preferencesDataSource.userData

    override suspend fun getStudent(id: Int): NetworkResult<StudentDetails> {
        return networkDataSource.getStudent(userData.first().accessToken, id)
    }

    override suspend fun patchStudent(
        id: Int,
        address: AddressPatch?,
        details: UserDetailsPatch?,
        document: DocumentPatch?,
        medicalCard: MedicalCardPatch?,
        student: StudentDetailsPatch?,
        user: UserPatch?,
    ): NetworkResult<Unit> {
        // Arguments are passed by position, so their order must match the network method's
        // parameter order. Null sections are passed through as given.
        return networkDataSource.patchStudent(
            userData.first().accessToken,
            id,
            address,
            details,
            document,
            medicalCard,
            student,
            user
        )
    }

    override suspend fun getStudentDrivingLessons(): NetworkResult<StudentDrivingLessons> {
        // Unlike the other reads, the student ID also comes from the stored user data instead of
        // from the caller.
        return networkDataSource.getStudentDrivingLessons(
            userData.first().accessToken,
            userData.first().studentID
        )
    }

    override suspend fun getStudentExamEntries(id: Int): NetworkResult<StudentExamEntries> {
        return networkDataSource.getStudentExamEntries(userData.first().accessToken, id)
    }

    override suspend fun uploadMedicalCardAttachment(
        id: Int,
        type: MedicalCardAttachmentType,
        file: File,
    ): NetworkResult<Unit> {
        return networkDataSource.uploadStudentMedicalCardAttachment(
            userData.first().accessToken,
            id,
            type,
            file
        )
    }

}
