/*
 * Declares the student operations the data layer offers: reading details, driving lessons and exam
 * entries, partly updating a student, and uploading a medical card file, each wrapped in
 * NetworkResult.
 */
package ru.elvodor.edu.core.data.repository.student

import java.io.File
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
import ru.elvodor.edu.core.network.model.NetworkResult

interface StudentRepository {
    suspend fun getStudent(id: Int): NetworkResult<StudentDetails>

    /**
     * Every section defaults to null, so a caller names only the sections it changes, for example
     * patchStudent(id, address = a).
     */
    suspend fun patchStudent(
        id: Int,
        address: AddressPatch? = null,
        details: UserDetailsPatch? = null,
        document: DocumentPatch? = null,
        medicalCard: MedicalCardPatch? = null,
        student: StudentDetailsPatch? = null,
        user: UserPatch? = null,
    ): NetworkResult<Unit>

    /**
     * Takes no id; the implementation finds the student from stored user data.
     */
    suspend fun getStudentDrivingLessons(): NetworkResult<StudentDrivingLessons>

    suspend fun getStudentExamEntries(id: Int): NetworkResult<StudentExamEntries>

    suspend fun uploadMedicalCardAttachment(
        id: Int,
        type: MedicalCardAttachmentType,
        file: File,
    ): NetworkResult<Unit>
}
