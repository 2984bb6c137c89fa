/*
 * Loads a finished attestation from the shared session holder and turns it into screen state, and
 * handles leaving the result screen. The state starts with progress shown. One IO coroutine,
 * launched at construction, reads the session once, keeps only the answered questions, and
 * publishes everything in a single update that also hides the progress. The only event, exiting,
 * navigates back to Start and drops the result screen from the back stack.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.feature.learn.model.attestation.result.AttestationResultScreenUiEvent
import ru.elvodor.edu.feature.learn.model.attestation.result.AttestationResultScreenUiState
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.attestation.requireAttestationSession

class AttestationResultViewModel(
    private val sessionHolder: AppSessionHolder,
    private val onNavigate: (LearnDestination, NavOptions) -> Unit,
) : ViewModel() {

    /**
     * The initial showProgress = true keeps the screen on its loading view until the init
     * coroutine publishes the session data.
     */
    private val _uiState = MutableStateFlow(AttestationResultScreenUiState(showProgress = true))

    val uiState: StateFlow<AttestationResultScreenUiState> = _uiState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val session = sessionHolder.requireAttestationSession()

            _uiState.update {
                val answers = session.testUserAnswers.requireValue()
                // Only the questions that have already been answered are shown
                val answeredQuestions = session.attestationQuestions.filter { question -> question.id in answers.value }
                it.copy(
                    answeredQuestions = answeredQuestions,
                    testUserAnswers = answers,
                    testCorrectAnswers = session.testCorrectAnswers.requireValue(),
                    testExplanations = session.testExplanations.requireValue(),
                    showProgress = false,
                )
            }
        }
    }

    fun onUiEvent(event: AttestationResultScreenUiEvent) {
        // The when has one branch, so each new event type must get its own branch here.
        when (event) {
            AttestationResultScreenUiEvent.ExitAttestationResult -> exitAttestationResult()
        }
    }

    private fun exitAttestationResult() {
        viewModelScope.launch(Dispatchers.IO) {
            // The navigation callback is run on the main dispatcher, because navigation
            // controllers must be used on the main thread.
            withContext(Dispatchers.Main) {
                onNavigate(
                    LearnDestination.Start,
                    navOptions {
                        // Start and everything above it are popped and a new Start is pushed, so
                        // pressing back on Start can't return to this result screen.
                        popUpTo(LearnDestination.Start.route) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                )
            }
        }
    }
}
