/*
 * Routes every ElvodorNetworkDataSource call to one of thirteen injected Retrofit area networks.
 * Arguments pass on unchanged, apart from a few parameter renames and one request body built here.
 * Most calls take an access token first and forward it as is; register, login, refreshToken,
 * getNewPassword and getOpenGroups do not. Most return types are inferred from the delegates, so a
 * delegate's result type must keep matching what the interface declares, or the overrides stop
 * compiling. The file also holds the API base URL constant.
 */
package ru.elvodor.edu.core.network.retrofit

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
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.attestation.body.PutAttestationAnswerBody
import ru.elvodor.edu.core.network.model.attestation.response.PutAttestationAnswerResponse
import ru.elvodor.edu.core.network.model.attestation.response.ResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.RunAttestationResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchAvailableDatesResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchDrivingEntriesResponse
import ru.elvodor.edu.core.network.retrofit.attestation.RetrofitAttestationNetwork
import ru.elvodor.edu.core.network.retrofit.authentication.RetrofitAuthenticationNetwork
import ru.elvodor.edu.core.network.retrofit.car.RetrofitCarNetwork
import ru.elvodor.edu.core.network.retrofit.driving.RetrofitDrivingEntryNetwork
import ru.elvodor.edu.core.network.retrofit.exams.RetrofitExamsNetwork
import ru.elvodor.edu.core.network.retrofit.gai.RetrofitGaiTestsNetwork
import ru.elvodor.edu.core.network.retrofit.group.RetrofitGroupNetwork
import ru.elvodor.edu.core.network.retrofit.news.RetrofitNewsNetwork
import ru.elvodor.edu.core.network.retrofit.payment.RetrofitPaymentNetwork
import ru.elvodor.edu.core.network.retrofit.student.RetrofitStudentNetwork
import ru.elvodor.edu.core.network.retrofit.tests.RetrofitTestsNetwork
import ru.elvodor.edu.core.network.retrofit.topics.RetrofitTopicsNetwork
import ru.elvodor.edu.core.network.retrofit.user.RetrofitUserNetwork

/**
 * Implements ElvodorNetworkDataSource by handing each call to the Retrofit network for its area;
 * no method here adds logic, so behaviour and error mapping live in those networks.
 */
class RetrofitElvodorNetwork(
    private val attestationNetwork: RetrofitAttestationNetwork,
    private val authenticationNetwork: RetrofitAuthenticationNetwork,
    private val carNetwork: RetrofitCarNetwork,
    private val drivingEntryNetwork: RetrofitDrivingEntryNetwork,
    private val examsNetwork: RetrofitExamsNetwork,
    private val gaiTestsNetwork: RetrofitGaiTestsNetwork,
    private val groupNetwork: RetrofitGroupNetwork,
    private val newsNetwork: RetrofitNewsNetwork,
    private val paymentNetwork: RetrofitPaymentNetwork,
    private val studentNetwork: RetrofitStudentNetwork,
    private val testsNetwork: RetrofitTestsNetwork,
    private val topicsNetwork: RetrofitTopicsNetwork,
    private val userNetwork: RetrofitUserNetwork
) : ElvodorNetworkDataSource {
    /**
     * Both examEntryID and gaiTestID are nullable and are forwarded as given, null included; this
     * layer does not check which one the attestation type needs.
     */
    override suspend fun runAttestation(
        token: String,
        type: AttestationType,
        examEntryID: Int?,
        gaiTestID: Int?
    ) =
        attestationNetwork.runAttestation(token, type, examEntryID, gaiTestID)

    /**
     * Resume and reset take only the token and attestation type and return whatever the
     * attestation network declares.
     */
    override suspend fun resumeAttestation(
        token: String,
        type: AttestationType
    ) =
        attestationNetwork.resumeAttestation(token, type)

    override suspend fun resetAttestation(
        token: String,
        type: AttestationType
    ) =
        attestationNetwork.resetAttestation(token, type)

    /**
     * Needs only the token, and no filtering happens here.
     */
    override suspend fun getAllAttestations(
        token: String
    ) =
        attestationNetwork.getAllAttestations(token)

    /**
     * The only attestation call that builds a request body here: the answer ID is wrapped in
     * PutAttestationAnswerBody, so a new body field would be added at this point.
     */
    override suspend fun putAttestationAnswer(
        token: String,
        type: AttestationType,
        answerID: Int
    ) =
        attestationNetwork.putAttestationAnswer(
            token = token,
            type = type,
            body = PutAttestationAnswerBody(answerID)
        )


    /**
     * Every registration field is forwarded by name, and groupID becomes groupId on the delegate.
     * No access token is sent.
     */
    override suspend fun register(
        email: String,
        groupID: Int,
        hasEnterPass: Boolean,
        name: String,
        needCall: Boolean,
        patronymic: String,
        phoneNumber: String,
        surname: String,
        transmission: TransmissionType
    ) = authenticationNetwork.register(
        email = email,
        groupId = groupID,
        hasEnterPass = hasEnterPass,
        name = name,
        needCall = needCall,
        patronymic = patronymic,
        phoneNumber = phoneNumber,
        surname = surname,
        transmission = transmission
    )

    /**
     * Email and password go on in this order, positionally, so the delegate's parameter order must
     * stay the same.
     */
    override suspend fun login(
        email: String,
        password: String
    ) = authenticationNetwork.login(email, password)

    /**
     * This is the refresh token, passed by name, not the access token the other calls take.
     */
    override suspend fun refreshToken(refreshToken: String) =
        authenticationNetwork.refreshToken(refreshToken = refreshToken)

    override suspend fun getNewPassword(email: String) =
        authenticationNetwork.getNewPassword(email = email)

    /**
     * The profile lookup lives in the authentication network, not the user network.
     */
    override suspend fun getProfile(
        token: String
    ) = authenticationNetwork.getProfile(token)

    /**
     * Cars are searched by transmission type, and getCar below fetches one car by ID.
     */
    override suspend fun searchAllCars(
        token: String,
        transmission: TransmissionType
    ) = carNetwork.searchAllCars(token, transmission)

    override suspend fun getCar(token: String, id: Int) = carNetwork.getCar(token, id)

    /**
     * Arguments are positional, so their order must match the delegate's parameters. No time zone
     * conversion or range check happens here, so a dateFrom later than dateTo is passed on as is.
     */
    override suspend fun searchDrivingEntries(
        token: String,
        carID: Int,
        dateFrom: Instant,
        dateTo: Instant,
        teacherID: Int
    ) = drivingEntryNetwork.searchDrivingEntries(token, carID, dateFrom, dateTo, teacherID)

    /**
     * Signs the given student up to entry id, while patchDrivingEntry below changes that entry's
     * status instead.
     */
    override suspend fun signUpToDrivingEntry(
        token: String,
        id: Int,
        studentID: Int
    ) = drivingEntryNetwork.signUpToDrivingEntry(token, id, studentID)

    override suspend fun patchDrivingEntry(
        token: String,
        id: Int,
        status: DrivingEntryStatus
    ) = drivingEntryNetwork.patchDrivingEntry(token, id, status)

    /**
     * Unlike the entry search, this takes only a start date. Its arguments are also positional, so
     * reordering carId and teacherId on either side would swap them silently.
     */
    override suspend fun searchAvailableDates(
        token: String,
        carId: Int,
        dateFrom: Instant,
        teacherId: Int
    ) = drivingEntryNetwork.searchAvailableDates(token, carId, dateFrom, teacherId)

    /**
     * Exam calls pass arguments by name, so reordering the delegate's parameters does not break
     * them.
     */
    override suspend fun getAllExams(
        token: String
    ) = examsNetwork.getAllExams(token = token)

    /**
     * Help is requested for a type and subtype pair.
     */
    override suspend fun getExamsHelp(
        token: String,
        type: ExamType,
        subType: ExamSubType
    ) = examsNetwork.getExamsHelp(token = token, type = type, subType = subType)

    /**
     * Sign-up names both the exam id and the student, while deleteExamEntry below needs only the
     * id.
     */
    override suspend fun signUpToExam(
        token: String,
        id: Int,
        studentID: Int
    ) = examsNetwork.signUpToExam(token = token, id = id, studentID = studentID)

    override suspend fun deleteExamEntry(
        token: String,
        id: Int
    ) = examsNetwork.deleteExamEntry(token = token, id = id)

    /**
     * Results and the test list are separate calls; getGaiTests below forwards to the delegate's
     * getAllGaiTests.
     */
    override suspend fun getGaiTestsResults(
        token: String
    ) = gaiTestsNetwork.getGaiTestsResults(token)

    override suspend fun getGaiTests(
        token: String
    ) = gaiTestsNetwork.getAllGaiTests(token)

    /**
     * The only call here with no parameters at all, so no token is sent.
     */
    override suspend fun getOpenGroups(
    ) = groupNetwork.getOpenGroups()

    /**
     * News is fetched with only the token.
     */
    override suspend fun getNews(
        token: String
    ) = newsNetwork.getNews(token)

    /**
     * Creates a payment from the given fields, passed by name. Attaching a file is a separate call
     * to uploadPaymentAttachment.
     */
    override suspend fun postPayment(
        token: String,
        date: Instant,
        paidSum: Int,
        shouldSendEmail: Boolean,
        studentID: Int,
        type: PaymentType
    ) = paymentNetwork.postPayment(
        token = token,
        date = date,
        paidSum = paidSum,
        shouldSendEmail = shouldSendEmail,
        studentID = studentID,
        type = type
    )

    /**
     * The File is passed through as is, and no multipart conversion happens in this class.
     */
    override suspend fun uploadPaymentAttachment(
        token: String,
        id: Int,
        file: File
    ) = paymentNetwork.uploadPaymentAttachment(token = token, id = id, file = file)

    /**
     * Arguments are forwarded positionally, as token then id.
     */
    override suspend fun getStudent(token: String, id: Int) = studentNetwork.getStudent(token, id)

    /**
     * Every section is nullable and forwarded as given, so a null section reaches the delegate as
     * null. The details parameter becomes userDetails there.
     */
    override suspend fun patchStudent(
        token: String,
        id: Int,
        address: AddressPatch?,
        details: UserDetailsPatch?,
        document: DocumentPatch?,
        medicalCard: MedicalCardPatch?,
        student: StudentDetailsPatch?,
        user: UserPatch?
    ) = studentNetwork.patchStudent(
        token = token,
        id = id,
        address = address,
        userDetails = details,
        document = document,
        medicalCard = medicalCard,
        student = student,
        user = user
    )

    /**
     * Driving lessons and exam entries are both fetched per student id with the token.
     */
    override suspend fun getStudentDrivingLessons(token: String, id: Int) =
        studentNetwork.getStudentDrivingLessons(token, id)

    override suspend fun getStudentExamEntries(
        token: String,
        id: Int
    ) = studentNetwork.getStudentExamEntries(token, id)

    /**
     * The delegate method is named uploadMedicalCardAttachment. Its arguments are passed by name,
     * so listing file before type here is harmless.
     */
    override suspend fun uploadStudentMedicalCardAttachment(
        token: String,
        id: Int,
        type: MedicalCardAttachmentType,
        file: File
    ) =
        studentNetwork.uploadMedicalCardAttachment(token = token, id = id, file = file, type = type)

    /**
     * Fetches one test by id, and answers go through putTestAnswer below.
     */
    override suspend fun getTest(
        token: String,
        id: Int
    ) = testsNetwork.getTest(token, id)

    /**
     * The only override with an explicit return type, NetworkResult<CorrectTestAnswer>. Each
     * answer names its answer, question and test IDs by name.
     */
    override suspend fun putTestAnswer(
        token: String,
        answerID: Int,
        questionID: Int,
        testID: Int
    ): NetworkResult<CorrectTestAnswer> = testsNetwork.putTestAnswer(
        token = token,
        answerID = answerID,
        questionID = questionID,
        testID = testID
    )

    /**
     * Lists all topics, while getTopic below fetches one by id.
     */
    override suspend fun getAllTopics(
        token: String
    ) = topicsNetwork.getAllTopics(token)

    override suspend fun getTopic(
        token: String,
        id: Int
    ) = topicsNetwork.getTopic(token, id)

    /**
     * Test mistakes come from the user network for the given id.
     */
    override suspend fun getUserTestMistakes(
        token: String,
        id: Int
    ) = userNetwork.getUserTestMistakes(token, id)

    /**
     * The avatar upload forwards the raw File, like the other uploads in this class.
     */
    override suspend fun uploadUserAvatar(
        token: String,
        id: Int,
        file: File
    ) = userNetwork.uploadUserAvatar(token = token, id = id, file = file)
}

/**
 * Base url for the network api
 */
const val ELVODOR_BASE_URL = "https://school.example/api/v1/"
