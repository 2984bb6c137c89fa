/*
 * Declares every call the app makes to its remote API as a suspend function that returns its value
 * wrapped in NetworkResult, so callers receive domain or response models rather than raw HTTP
 * data. login and refreshToken produce ApiTokens. Every method except login, refreshToken,
 * getNewPassword, register and getOpenGroups takes a token string as its first argument, which the
 * caller supplies on each call. The interface keeps no state of its own: ids, date ranges and
 * attestation types are all passed in on each call.
 */
package ru.elvodor.edu.core.network

import java.io.File

import kotlinx.datetime.Instant

import ru.elvodor.edu.core.model.data.attestation.Attestation
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.model.data.exams.Exam
import ru.elvodor.edu.core.model.data.exams.ExamHelp
import ru.elvodor.edu.core.model.data.exams.ExamSubType
import ru.elvodor.edu.core.model.data.exams.ExamType
import ru.elvodor.edu.core.model.data.gai.GaiTest
import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.model.data.payment.PaymentType
import ru.elvodor.edu.core.model.data.student.AddressPatch
import ru.elvodor.edu.core.model.data.student.DocumentPatch
import ru.elvodor.edu.core.model.data.student.MedicalCardAttachmentType
import ru.elvodor.edu.core.model.data.student.MedicalCardPatch
import ru.elvodor.edu.core.model.data.student.StudentDetails
import ru.elvodor.edu.core.model.data.student.StudentDetailsPatch
import ru.elvodor.edu.core.model.data.student.StudentDrivingLessons
import ru.elvodor.edu.core.model.data.student.StudentExamEntries
import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.model.data.user.UserDetailsPatch
import ru.elvodor.edu.core.model.data.user.UserPatch
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.attestation.response.PutAttestationAnswerResponse
import ru.elvodor.edu.core.network.model.attestation.response.ResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.RunAttestationResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchAvailableDatesResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchDrivingEntriesResponse

interface ElvodorNetworkDataSource {
    /**
     * Exchanges an email and password for ApiTokens; it takes no token, so it can be called before
     * any session exists.
     */
    suspend fun login(email: String, password: String): NetworkResult<ApiTokens>
    /**
     * Returns ApiTokens from a refresh token string alone, without the email or password.
     */
    suspend fun refreshToken(refreshToken: String): NetworkResult<ApiTokens>
    /**
     * Only the email is sent, and the result carries no data, so success is the whole outcome.
     */
    suspend fun getNewPassword(email: String): NetworkResult<Unit>
    /**
     * Registration needs no token; getOpenGroups, also tokenless, returns a Group list that a
     * caller can take groupID from.
     */
    suspend fun register(
        email: String,
        groupID: Int,
        hasEnterPass: Boolean,
        name: String,
        needCall: Boolean,
        patronymic: String,
        phoneNumber: String,
        surname: String,
        transmission: TransmissionType,
    ): NetworkResult<Unit>

    suspend fun getProfile(token: String): NetworkResult<Profile>
    suspend fun getStudent(token: String, id: Int): NetworkResult<StudentDetails>
    /**
     * Both uploads take a local java.io.File and return no data; id selects the record the file is
     * attached to.
     */
    suspend fun uploadUserAvatar(token: String, id: Int, file: File): NetworkResult<Unit>
    suspend fun uploadPaymentAttachment(token: String, id: Int, file: File): NetworkResult<Unit>
    suspend fun deleteExamEntry(token: String, id: Int): NetworkResult<Unit>
    /**
     * Takes both the exam entry id and studentID, so the student being enrolled is named
     * explicitly; signUpToDrivingEntry follows the same shape.
     */
    suspend fun signUpToExam(token: String, id: Int, studentID: Int): NetworkResult<Unit>
    suspend fun getOpenGroups(): NetworkResult<List<Group>>
    suspend fun getStudentDrivingLessons(
        token: String,
        id: Int
    ): NetworkResult<StudentDrivingLessons>

    suspend fun signUpToDrivingEntry(
        token: String,
        id: Int,
        studentID: Int
    ): NetworkResult<Unit>

    suspend fun getTest(token: String, id: Int): NetworkResult<Test>
    /**
     * Submits one answer, located by answerID, questionID and testID, and returns a
     * CorrectTestAnswer.
     */
    suspend fun putTestAnswer(
        token: String,
        answerID: Int,
        questionID: Int,
        testID: Int
    ): NetworkResult<CorrectTestAnswer>

    suspend fun searchAllCars(
        token: String,
        transmission: TransmissionType
    ): NetworkResult<List<TeacherCar>>

    suspend fun getCar(token: String, id: Int): NetworkResult<TeacherCar>
    /**
     * Searches entries for one car and teacher between dateFrom and dateTo; searchAvailableDates
     * below takes only a starting instant.
     */
    suspend fun searchDrivingEntries(
        token: String,
        carID: Int,
        dateFrom: Instant,
        dateTo: Instant,
        teacherID: Int
    ): NetworkResult<SearchDrivingEntriesResponse>

    suspend fun searchAvailableDates(
        token: String,
        carId: Int,
        dateFrom: Instant,
        teacherId: Int
    ): NetworkResult<SearchAvailableDatesResponse>

    suspend fun getAllAttestations(token: String): NetworkResult<List<Attestation>>
    /**
     * The attestation calls resumeAttestation, runAttestation, putAttestationAnswer and
     * resetAttestation are all keyed by AttestationType rather than by an attestation id.
     */
    suspend fun resumeAttestation(
        token: String,
        type: AttestationType
    ): NetworkResult<ResumeAttestationResponse>

    /**
     * examEntryID and gaiTestID both default to null, so a run can be started with either, both or
     * neither; this signature does not tie any combination to a particular type.
     */
    suspend fun runAttestation(
        token: String,
        type: AttestationType,
        examEntryID: Int? = null,
        gaiTestID: Int? = null
    ): NetworkResult<RunAttestationResponse>

    suspend fun putAttestationAnswer(
        token: String,
        type: AttestationType,
        answerID: Int
    ): NetworkResult<PutAttestationAnswerResponse>

    suspend fun resetAttestation(token: String, type: AttestationType): NetworkResult<Unit>
    suspend fun getStudentExamEntries(
        token: String,
        id: Int
    ): NetworkResult<StudentExamEntries>

    suspend fun getExamsHelp(
        token: String,
        type: ExamType,
        subType: ExamSubType
    ): NetworkResult<ExamHelp>

    suspend fun getAllExams(token: String): NetworkResult<List<Exam>>
    /**
     * Records a payment with an Instant date and an integer paidSum; shouldSendEmail is a flag
     * chosen by the caller.
     */
    suspend fun postPayment(
        token: String,
        date: Instant,
        paidSum: Int,
        shouldSendEmail: Boolean,
        studentID: Int,
        type: PaymentType
    ): NetworkResult<Unit>

    suspend fun getAllTopics(token: String): NetworkResult<List<Topic>>
    suspend fun getTopic(token: String, id: Int): NetworkResult<Topic>
    suspend fun uploadStudentMedicalCardAttachment(
        token: String,
        id: Int,
        type: MedicalCardAttachmentType,
        file: File
    ): NetworkResult<Unit>

    suspend fun getUserTestMistakes(
        token: String,
        id: Int
    ): NetworkResult<List<TestQuestion>>

    suspend fun getGaiTestsResults(token: String): NetworkResult<List<GaiTestResult>>
    /**
     * Every section defaults to null, so a caller names only the sections it supplies, for example
     * patchStudent(token, id, address = patch); how null sections are sent is up to the
     * implementation.
     */
    suspend fun patchStudent(
        token: String,
        id: Int,
        address: AddressPatch? = null,
        details: UserDetailsPatch? = null,
        document: DocumentPatch? = null,
        medicalCard: MedicalCardPatch? = null,
        student: StudentDetailsPatch? = null,
        user: UserPatch? = null
    ): NetworkResult<Unit>

    /**
     * Changes only the status of the driving entry with this id.
     */
    suspend fun patchDrivingEntry(
        token: String,
        id: Int,
        status: DrivingEntryStatus
    ): NetworkResult<Unit>

    suspend fun getGaiTests(token: String): NetworkResult<List<GaiTest>>
    suspend fun getNews(token: String): NetworkResult<List<News>>
}
