/*
 * Drives a screen that loads the user's mistake questions and lets them answer those questions
 * again or open a video explanation. On creation it fetches the questions on the IO dispatcher and
 * publishes them through one state flow. An answer click looks up the question's test ID in that
 * loaded list, sends the answer, and merges the returned correct answer and explanation into
 * per-question maps. A video click writes the URL into the mistakes session and navigates to the
 * player. Answers can only be sent after the load has filled testQuestions; before that the lookup
 * fails and an error snackbar appears.
 */
package ru.elvodor.edu.feature.learn.ui.mistakes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.tests.TestRepository
import ru.elvodor.edu.core.data.repository.user.UserRepository
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.learn.model.mistakes.UserMistakesScreenUiEvent
import ru.elvodor.edu.feature.learn.model.mistakes.UserMistakesScreenUiState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.mistakes.requireUserMistakesSession

/**
 * Navigation goes through the injected onNavigate callback, so this class never holds a navigation
 * controller itself.
 */
class UserMistakesViewModel(
    private val sessionHolder: AppSessionHolder,
    private val userRepository: UserRepository,
    private val testRepository: TestRepository,
    private val onNavigate: (LearnDestination, NavOptions) -> Unit
) : ViewModel() {

    /**
     * Starts with showProgress set to true so the screen shows loading until doOnInit's request
     * completes.
     */
    private val mutableUiState: MutableStateFlow<UserMistakesScreenUiState> = MutableStateFlow(
        UserMistakesScreenUiState(showProgress = true)
    )

    /**
     * Callers get a read-only view of the same flow, so every state change goes through
     * mutableUiState.update in this class.
     */
    val uiState: StateFlow<UserMistakesScreenUiState>
        get() = mutableUiState

    init {
        // The load runs once, when the ViewModel is constructed; nothing here retries it after an
        // error.
        doOnInit()
    }

    fun onUiEvent(
        event: UserMistakesScreenUiEvent
    ) {
        when (event) {
            is UserMistakesScreenUiEvent.AnswerClick -> {
                submitUserAnswer(
                    questionID = event.questionID,
                    answerID = event.answerID
                )
            }

            is UserMistakesScreenUiEvent.MediaExplanationClick -> doOnVideoClick(url = event.url)
        }
    }

    private fun doOnVideoClick(
        url: String
    ) {
        // Runs on Main because it writes session state and triggers navigation. Any exception from
        // reading the session or navigating is caught and only logged, so a failed click shows the
        // user nothing.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                sessionHolder.requireUserMistakesSession().videoURL.value = url
                // Marks the player position as unset
                sessionHolder.requireUserMistakesSession().playerPosition.value = C.TIME_UNSET
                // launchSingleTop reuses the player destination if it is already on top, so
                // repeated clicks do not stack several copies.
                onNavigate(LearnDestination.Player, navOptions { launchSingleTop = true })
            }.onFailure { exception ->
                Logger.e(
                    UserMistakesViewModel::class.qualifiedName,
                    exception
                ) { "Failed to go to video" }
            }
        }
    }

    private fun doOnInit() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.getUserTestMistakes()

            // On success the fetched list replaces testQuestions, while any answers, correct
            // answers and explanations already stored stay as they were.
            if (result is NetworkResult.Success) {
                mutableUiState.update { currentState ->
                    currentState.copy(
                        testQuestions = result.value,
                        showProgress = false
                    )
                }
            }

            // Results that are neither Success nor one of these two error types leave showProgress at
            // true, so the screen keeps showing the initial loading state.
            if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
                Logger.e(UserMistakesViewModel::class.qualifiedName) { "Failed to get the user mistakes." }
                mutableUiState.update { currentState ->
                    currentState.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                    )
                }
            }
        }
    }

    private fun submitUserAnswer(
        questionID: Int,
        answerID: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each click launches its own coroutine, so quick repeated answers can send requests
            // that overlap.
            mutableUiState.update { currentState ->
                currentState.copy(showProgress = true)
            }

            // runCatching covers two failures: first throws when no loaded question has this ID,
            // and !! throws when the matching question has a null testID.
            val testId = runCatching {
                uiState.value.testQuestions.first { it.id == questionID }.testID!!
            }

            if (testId.isFailure) {
                mutableUiState.update { currentState ->
                    currentState.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                    )
                }

                Logger.e(UserMistakesViewModel::class.qualifiedName) { "Failed to find test ID." }
                return@launch
            }

            // The test ID is known to be present here, because the failure case returned above.
            val result = testRepository.putTestAnswer(
                answerID = answerID,
                questionID = questionID,
                testID = testId.getOrThrow()
            )

            // Map plus replaces an existing key. If question 5 was answered with 9 and is then
            // answered with 12, the stored answer becomes 12, and its correct answer and
            // explanation are replaced by those from the new response.
            if (result is NetworkResult.Success) {
                mutableUiState.update { currentState ->
                    currentState.copy(
                        testUserAnswers = TestUserAnswers(
                            currentState
                                .testUserAnswers
                                .value
                                .plus(
                                    mapOf(
                                        questionID to answerID
                                    )
                                )
                        ),
                        testCorrectAnswers = TestCorrectAnswers(
                            currentState
                                .testCorrectAnswers
                                .value
                                .plus(
                                    mapOf(
                                        questionID to result.value.correctAnswerID
                                    )
                                )
                        ),
                        testExplanations = TestExplanations(
                            currentState
                                .testExplanations
                                .value
                                .plus(
                                    mapOf(
                                        questionID to result.value.explanation
                                    )
                                )
                        ),
                        showProgress = false
                    )
                }
            }

            // As in loading, a result of any other type leaves showProgress true from the start of
            // this submission.
            if (result is NetworkResult.HttpRequestError || result is NetworkResult.NetworkProviderError) {
                // The snackbar is set but never cleared in this class, and showProgress is reset
                // so the user can try again.
                Logger.e(UserMistakesViewModel::class.qualifiedName) { "Failed to put test answer." }
                mutableUiState.update { currentState ->
                    currentState.copy(
                        showProgress = false,
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
                    )
                }
            }
        }
    }
}
