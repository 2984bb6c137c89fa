/*
 * Controls the attestation start screen: on creation it asks the repository to resume an
 * attestation of the session's type, and a click on the button runs a new one. Each successful
 * response is copied into the AttestationAppSession from AppSessionHolder before navigating, so
 * later screens read questions, answers and times from that session. A resumed attestation that is
 * already finished is reset and leads to the result screen. A 422 "attestation.must-run-first"
 * reply fills in the start texts instead. Requests and collection run on Dispatchers.IO, while
 * onNavigate is always invoked on Dispatchers.Main.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.elvodor.edu.core.common.LazyString
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.attestation.AttestationRepository
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.model.data.network.HttpError
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.attestation.response.ResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.RunAttestationResponse
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.model.attestation.start.StartAttestationScreenUiEvent
import ru.elvodor.edu.feature.learn.model.attestation.start.StartAttestationScreenUiState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.attestation.AttestationAppSession
import ru.elvodor.edu.feature.learn.session.attestation.requireAttestationSession

/**
 * onNavigate receives the destination plus nav options built here. The view model never navigates
 * by itself.
 */
internal class StartAttestationViewModel(
    private val attestationRepository: AttestationRepository,
    private val sessionHolder: AppSessionHolder,
    private val onNavigate: (LearnDestination, NavOptions) -> Unit
) : ViewModel() {

    /**
     * Starts with progress shown, because the screen texts are only filled in once resume returns
     * "must-run-first".
     */
    private val _uiState = MutableStateFlow(
        StartAttestationScreenUiState(showProgress = true)
    )
    val uiState: StateFlow<StartAttestationScreenUiState> = _uiState

    init {
        // Runs at construction, so the holder must already contain an attestation session with a
        // type set before this view model is created.
        doOnInit()
    }

    /**
     * Only one event exists, which starts a new attestation run.
     */
    fun onUiEvent(event: StartAttestationScreenUiEvent) {
        when (event) {
            StartAttestationScreenUiEvent.RunAttestationClicked -> doOnRunAttestationClick()
        }
    }

    private fun doOnInit() {
        viewModelScope.launch(Dispatchers.IO) {
            val attestationSession = sessionHolder.requireAttestationSession()
            val attestationType = attestationSession.type.requireValue()

            // Each emitted result is handled on its own. Success copies data and navigates, HTTP
            // errors may turn into the start form, and provider errors show a snackbar.
            attestationRepository.resumeAttestation(attestationType).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        val data = result.value
                        // The session is filled before navigating, so the destination screen finds
                        // the questions and restored answers already in place.
                        attestationSession.updateAttestationSession(data)

                        // A finished attestation is not reopened; it is reset on the server and
                        // the user goes to the result screen.
                        if (data.meta.isFinished) {
                            doOnResumedAttestationFinished()
                        }
                        else {
                            withContext(Dispatchers.Main) {
                                onNavigate(
                                    LearnDestination.RunningAttestation,
                                    navOptions {
                                        // Pops back to the Start route, keeping Start because
                                        // popUpTo defaults to non-inclusive. launchSingleTop stops
                                        // a second RunningAttestation from being stacked on top.
                                        popUpTo(LearnDestination.Start.route)
                                        launchSingleTop = true
                                    }
                                )
                            }
                        }
                    }

                    is NetworkResult.HttpRequestError -> {
                        // The previous test percent is passed as read, so it may be null;
                        // handleHttpRequestError turns null into 0f.
                        handleHttpRequestError(
                            code = result.code,
                            error = result.error,
                            attestationType = attestationType,
                            previousGaiTestSuccessPercent =
                                attestationSession.previousGaiTestSuccessPercent.value
                        )
                    }

                    is NetworkResult.NetworkProviderError -> {
                        // Connection-level failure: progress is hidden and the generic error
                        // snackbar is shown. No start texts are set.
                        _uiState.update { last ->
                            last.copy(
                                showProgress = false,
                                snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                            )
                        }
                        val errorMessage = LazyString { "Failed to resume attestation." }
                        Logger.e(StartAttestationViewModel::class.qualifiedName, errorMessage)
                    }
                }
            }
        }
    }

    private fun doOnRunAttestationClick() {
        viewModelScope.launch(Dispatchers.IO) {
            // Shows progress again while the run request is in flight. On success it stays set,
            // because the screen is left.
            _uiState.update { last -> last.copy(showProgress = true) }
            val attestationSession = sessionHolder.requireAttestationSession()
            val attestationType = attestationSession.type.requireValue()
            // The session's gaiTestID value is passed exactly as stored.
            attestationRepository.runAttestation(
                attestationType,
                gaiTestID = attestationSession.gaiTestID.value
            ).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        attestationSession.updateAttestationSession(result.value)
                        withContext(Dispatchers.Main) {
                            onNavigate(
                                LearnDestination.RunningAttestation,
                                navOptions {
                                    popUpTo(LearnDestination.Start.route)
                                    launchSingleTop = true
                                }
                            )
                        }
                    }

                    is NetworkResult.HttpRequestError, is NetworkResult.NetworkProviderError -> {
                        _uiState.update { last ->
                            last.copy(
                                showProgress = false,
                                snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                            )
                        }
                        val message = LazyString { "Failed to run attestation." }
                        Logger.e(StartAttestationViewModel::class.qualifiedName, message)
                    }
                }
            }
        }
    }

    /**
     * Only code 422 with message "attestation.must-run-first" counts as "nothing to resume". The
     * start form is then shown with texts chosen by type; for example, FINAL gives
     * attestation_information and start_final_attestation, and GAI_TEST gives gai_test_information
     * and start_testing. Any other code or message is logged and shows the generic snackbar.
     */
    private fun handleHttpRequestError(
        code: Int,
        error: HttpError?,
        attestationType: AttestationType,
        previousGaiTestSuccessPercent: Float?
    ) {
        _uiState.update { last ->
            when {
                // Both conditions must hold. A 422 with another message, or a null error body,
                // falls through to the error branch.
                code == 422 && error?.message == "attestation.must-run-first" -> {
                    last.copy(
                        informationTextRes = when (attestationType) {
                            AttestationType.INTERMEDIATE, AttestationType.FINAL -> {
                                R.string.attestation_information
                            }

                            AttestationType.GAI_TEST -> R.string.gai_test_information
                        },
                        buttonTextRes = when (attestationType) {
                            AttestationType.INTERMEDIATE -> {
                                R.string.start_intermediate_attestation
                            }

                            AttestationType.FINAL -> R.string.start_final_attestation
                            AttestationType.GAI_TEST -> R.string.start_testing
                        },
                        previousGaiTestSuccessPercent = previousGaiTestSuccessPercent ?: 0f,
                        showProgress = false
                    )
                }

                else -> {
                    // The LazyString defers building the text, which includes the code and the
                    // possibly null server message.
                    val message = LazyString {
                        "Failed to resume the attestation. HTTP error $code, ${error?.message}"
                    }
                    Logger.e(StartAttestationViewModel::class.qualifiedName, message)
                    last.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                    )
                }
            }
        }
    }

    /**
     * Called from the IO collector in doOnInit, so navigation is again switched to Main. Progress
     * is not hidden on success, since the screen is left for AttestationResult.
     */
    private suspend fun doOnResumedAttestationFinished() {
        val attestationSession = sessionHolder.requireAttestationSession()
        val attestationType = attestationSession.type.requireValue()
        attestationRepository.resetAttestation(attestationType).collect { result ->
            if (result is NetworkResult.Success) {
                withContext(Dispatchers.Main) {
                    onNavigate(
                        LearnDestination.AttestationResult,
                        navOptions {
                            // Start is not popped here, unlike the running-attestation navigation.
                            launchSingleTop = true
                        }
                    )
                }
            }
            // A failed reset leaves the user on the start screen with the snackbar, and progress
            // is hidden.
            if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
                val message = LazyString {
                    "Failed to reset the attestation."
                }
                Logger.e(StartAttestationViewModel::class.qualifiedName, message)
                _uiState.update { last ->
                    last.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                    )
                }
            }
        }
    }
}

/**
 * Fills the session for a fresh run: questions are appended in response order, and the answer,
 * correct-answer and explanation maps are emptied because nothing is answered yet.
 */
private fun AttestationAppSession.updateAttestationSession(response: RunAttestationResponse) {
    attestationQuestions.addAll(response.result.map { it.question })
    testUserAnswers.value = TestUserAnswers(emptyMap())
    testCorrectAnswers.value = TestCorrectAnswers(emptyMap())
    testExplanations.value = TestExplanations(emptyMap())
    startTime.value = response.meta.startTime
    endTime.value = response.meta.endTime
}

/**
 * Fills the session for a resumed run: the three maps are rebuilt from the server's per-question
 * data, so earlier answers and results reappear.
 */
private fun AttestationAppSession.updateAttestationSession(response: ResumeAttestationResponse) {
    attestationQuestions.addAll(response.result.map { it.question })
    testUserAnswers.value = TestUserAnswers(getUserAnswers(response))
    testCorrectAnswers.value = TestCorrectAnswers(getCorrectAnswers(response))
    testExplanations.value = TestExplanations(getExplanations(response))
    startTime.value = response.meta.startTime
    endTime.value = response.meta.endTime
}

/**
 * Maps question id to the id of the given answer; unanswered questions are left out. For example,
 * question 7 answered with 31 gives {7: 31}. A repeated question id keeps the last entry.
 */
private fun getUserAnswers(response: ResumeAttestationResponse): Map<Int, Int> {
    val userAnswers = mutableMapOf<Int, Int>()
    for (question in response.result) {
        question.givenAnswer?.let { answer ->
            userAnswers[question.question.id] = answer.id
        }
    }
    return userAnswers
}

/**
 * Maps question id to the first answer whose isCorrect is exactly true; null counts as not
 * correct. For example, answers (10 false, 11 true, 12 true) give id → 11. Questions with no such
 * answer are left out.
 */
private fun getCorrectAnswers(response: ResumeAttestationResponse): Map<Int, Int> {
    val correctAnswers = mutableMapOf<Int, Int>()
    for (question in response.result) {
        if (question.question.answers.isEmpty()) {
            continue
        } else if (question.question.answers.any { it.isCorrect == true }) {
            val correctAnswer = question.question.answers.first { it.isCorrect == true }
            correctAnswers[question.question.id] = correctAnswer.id
        }
    }
    return correctAnswers
}

/**
 * Maps question id to its explanation text; questions with a null explanation are skipped.
 */
private fun getExplanations(response: ResumeAttestationResponse): Map<Int, String> {
    val explanations = mutableMapOf<Int, String>()
    for (question in response.result) {
        question.question.explanation?.let { explanation ->
            explanations[question.question.id] = explanation
        }
    }
    return explanations
}
