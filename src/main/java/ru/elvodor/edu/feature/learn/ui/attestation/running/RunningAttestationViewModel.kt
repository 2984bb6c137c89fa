/*
 * Runs a timed attestation. On creation it reads the attestation session, starts a countdown to
 * the session's end time and publishes the session's questions and answer maps into one UI state
 * flow. Each answer is sent to the repository, and the reply's correct answer, explanation and any
 * extra questions are merged into both session and state; extra questions also move the end time
 * and restart the timer. Running out of time marks the attestation failed, and both dialog actions
 * reset it on the server, cancel the timer and navigate away. Timers and navigation run on Main,
 * while network work runs on IO.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.running

import android.os.CountDownTimer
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
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.milliseconds
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.attestation.AttestationRepository
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.learn.model.attestation.running.AttestationStatus
import ru.elvodor.edu.feature.learn.model.attestation.running.RunningAttestationScreenUiEvent
import ru.elvodor.edu.feature.learn.model.attestation.running.RunningAttestationScreenUiState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.attestation.AttestationAppSession
import ru.elvodor.edu.feature.learn.session.attestation.requireAttestationSession

/**
 * Added to the session end time each time a reply brings extra questions.
 */
private const val EXTRA_TIME_MILLISECONDS = 300000L // 5 * 60_000

class RunningAttestationViewModel(
    private val attestationRepository: AttestationRepository,
    private val sessionHolder: AppSessionHolder,
    private val onNavigate: (LearnDestination, NavOptions) -> Unit,
) : ViewModel() {

    /**
     * Starting with showProgress true and no questions makes the screen show its full loading
     * screen until doOnInit publishes the session data.
     */
    private val mutableUiState = MutableStateFlow(RunningAttestationScreenUiState(showProgress = true))
    val uiState: StateFlow<RunningAttestationScreenUiState> = mutableUiState

    /**
     * Kept so it can be cancelled before a restart or before leaving; otherwise the old timer
     * keeps ticking and its onFinish would still mark the attestation failed.
     */
    private var attestationCountDownTimer: CountDownTimer? = null

    init {
        doOnInit()
    }

    fun onUiEvent(event: RunningAttestationScreenUiEvent) {
        when (event) {
            is RunningAttestationScreenUiEvent.AnswerClicked -> doOnAnswerClick(
                questionID = event.questionID,
                answerID = event.answerID,
            )
            is RunningAttestationScreenUiEvent.AttestationResultClicked -> onAttestationResultClick()
            is RunningAttestationScreenUiEvent.ExitAttestationClicked -> onAttestationExitClick()
        }
    }

    private fun doOnInit() {
        viewModelScope.launch(Dispatchers.IO) {

            val session = sessionHolder.requireAttestationSession()

            // CountDownTimer needs a thread with a Looper, which IO threads lack, so it is built
            // on Main and its callbacks arrive on the main thread.
            withContext(Dispatchers.Main) {
                initCountDownTimer(session = session)
            }

            // toList makes a snapshot, so later addAll calls on the session list do not change the
            // list held in state.
            mutableUiState.update {
                it.copy(
                    testQuestions = session.attestationQuestions.toList(),
                    testUserAnswers = session.testUserAnswers.requireValue(),
                    testCorrectAnswers = session.testCorrectAnswers.requireValue(),
                    testExplanations = session.testExplanations.requireValue(),
                    showProgress = false,
                )
            }
        }
    }

    private fun initCountDownTimer(session: AttestationAppSession, extraTime: Long = 0L) {
        // The duration is the time left until the end time plus extraTime. For example, an end
        // time 10 minutes away gives 600_000 ms, ticking once a second. If the end time has
        // already passed, the duration is zero or negative and start() calls onFinish at once, so
        // the attestation fails immediately.
        attestationCountDownTimer = object : CountDownTimer(
            (session.endTime.requireValue() - Clock.System.now()).inWholeMilliseconds + extraTime,
            1_000,
        ) {
            override fun onTick(millisUntilFinished: Long) {
                doOnTimerTick(millisUntilFinished = millisUntilFinished)
            }

            override fun onFinish() {
                doOnTimerFinish()
            }
        }.start()
    }

    /**
     * Whole minutes come first, then the leftover seconds padded to two digits: 125_000 ms gives 2
     * and 125 % 60 = 5, so "2:05". Minutes are not wrapped, so 75 minutes shows as "75:00".
     */
    private fun doOnTimerTick(millisUntilFinished: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update {
                it.copy(
                    timer = "${millisUntilFinished / 60_000}:${
                        (millisUntilFinished / 1_000 % 60).toString().padStart(2, '0')
                    }",
                )
            }
        }
    }

    /**
     * Reaching the end time counts as a failed attestation, and the screen then shows the finished
     * dialog with the failed title.
     */
    private fun doOnTimerFinish() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update {
                it.copy(attestationStatus = AttestationStatus.FAILED)
            }
        }
    }

    private fun doOnAnswerClick(
        questionID: Int,
        answerID: Int,
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // Questions are already loaded, so this shows the progress dialog over the pager
            // rather than the full loading screen.
            mutableUiState.update {
                it.copy(showProgress = true)
            }

            val session = sessionHolder.requireAttestationSession()
            val attestationType = session.type.requireValue()

            attestationRepository.putAttestationAnswer(
                type = attestationType,
                answerID = answerID,
            ).collect {
                if (it is NetworkResult.Success) {
                    val questionsToAdd = it.value.result.extraQuestions
                    val questions = if (questionsToAdd.isNullOrEmpty()) {
                        mutableUiState.value.testQuestions
                    } else {
                        // Extra questions restart the timer with five more minutes.
                        withContext(Dispatchers.Main) {
                            // Cancelling first keeps two timers from ticking at once and writing
                            // competing timer values into the state.
                            attestationCountDownTimer?.cancel()
                            // The stored end time moves by five minutes, so every batch adds up.
                            session.endTime.value = session.endTime.requireValue() + EXTRA_TIME_MILLISECONDS.milliseconds
                            initCountDownTimer(session = session)
                        }
                        // The session list is appended too, because doOnInit builds the question
                        // list from it.
                        session.attestationQuestions.addAll(questionsToAdd)

                        mutableUiState.value.testQuestions + questionsToAdd
                    }

                    // Map plus keeps the other entries and replaces the value for an existing key.
                    // So {3 to 7} + {3 to 9} gives {3 to 9}, and only the latest answer to a
                    // question is kept.
                    val userAnswers = TestUserAnswers(
                        mutableUiState.value.testUserAnswers.value + mapOf(questionID to answerID),
                    )

                    val correctAnswers = TestCorrectAnswers(
                        mutableUiState.value.testCorrectAnswers.value +
                            mapOf(questionID to it.value.result.correctAnswer),
                    )

                    val explanations = TestExplanations(
                        mutableUiState.value.testExplanations.value +
                            mapOf(questionID to it.value.result.explanation),
                    )

                    // Writing the merged maps back keeps the session in step with the state;
                    // doOnInit reads these same values.
                    session.testUserAnswers.value = userAnswers
                    session.testCorrectAnswers.value = correctAnswers
                    session.testExplanations.value = explanations

                    mutableUiState.update { state ->
                        state.copy(
                            testQuestions = questions,
                            testUserAnswers = userAnswers,
                            testCorrectAnswers = correctAnswers,
                            testExplanations = explanations,
                            attestationStatus = when {
                                // Status comes only from the reply's meta: finished and passed is
                                // PASSED, finished and not passed is FAILED, and anything not
                                // finished stays RUNNING.
                                it.value.meta.isFinished && it.value.meta.isPassed -> AttestationStatus.PASSED
                                it.value.meta.isFinished && !it.value.meta.isPassed -> AttestationStatus.FAILED
                                else -> AttestationStatus.RUNNING
                            },
                            showProgress = false,
                        )
                    }
                }

                // Only HTTP and network-provider errors show the snackbar; any other result leaves
                // showProgress as it is.
                if (it is NetworkResult.HttpRequestError || it is NetworkResult.NetworkProviderError) {
                    Logger.e(tag = RunningAttestationViewModel::class.qualifiedName) { "Failed to put attestation answer." }
                    // The shared unknown-error snackbar state makes the screen resolve and show
                    // its generic message.
                    mutableUiState.update { state ->
                        state.copy(
                            snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                            showProgress = false,
                        )
                    }
                }
            }
        }
    }

    private fun onAttestationResultClick() {
        viewModelScope.launch(Dispatchers.IO) {

            val session = sessionHolder.requireAttestationSession()

            // Navigation happens only on Success. On an error the status is unchanged, so the
            // finished dialog stays open and the snackbar appears.
            attestationRepository.resetAttestation(
                type = session.type.requireValue(),
            ).collect {
                if (it is NetworkResult.Success) {
                    withContext(Dispatchers.Main) {
                        attestationCountDownTimer?.cancel()

                        onNavigate(
                            LearnDestination.AttestationResult,
                            navOptions {
                                // Start stays on the stack, so going back from the result screen
                                // lands on Start. launchSingleTop keeps a repeated tap from
                                // stacking a second result screen.
                                popUpTo(LearnDestination.Start.route)
                                launchSingleTop = true
                            },
                        )
                    }
                }

                if (it is NetworkResult.HttpRequestError || it is NetworkResult.NetworkProviderError) {
                    Logger.e(tag = RunningAttestationViewModel::class.qualifiedName) { "Failed to reset the attestation." }
                    mutableUiState.update { state ->
                        state.copy(
                            snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                            showProgress = false,
                        )
                    }
                }
            }
        }
    }

    private fun onAttestationExitClick() {
        viewModelScope.launch(Dispatchers.IO) {

            val session = sessionHolder.requireAttestationSession()
            val attestationType = session.type.requireValue()

            // Setting RUNNING first hides the finished dialog while the reset request runs, since
            // the screen draws it only for PASSED or FAILED. If the reset fails, the status stays
            // RUNNING and the snackbar appears.
            mutableUiState.update {
                it.copy(attestationStatus = AttestationStatus.RUNNING)
            }

            attestationRepository.resetAttestation(
                type = attestationType,
            ).collect {
                if (it is NetworkResult.Success) {
                    withContext(Dispatchers.Main) {
                        attestationCountDownTimer?.cancel()

                        onNavigate(
                            LearnDestination.Start,
                            navOptions {
                                // inclusive also pops the existing Start entry, so a fresh Start
                                // replaces it and nothing from this attestation stays on the back
                                // stack.
                                popUpTo(LearnDestination.Start.route) { inclusive = true }
                                launchSingleTop = true
                            },
                        )
                    }
                }

                if (it is NetworkResult.HttpRequestError || it is NetworkResult.NetworkProviderError) {
                    Logger.e(tag = RunningAttestationViewModel::class.qualifiedName) { "Failed to reset the attestation." }
                    mutableUiState.update { state ->
                        state.copy(
                            snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                            showProgress = false,
                        )
                    }
                }
            }
        }
    }
}
