/*
 * Turns learn-screen click events into navigation. Before each navigation it replaces the shared
 * AppSession with a new session of the kind that destination needs. Each navigate method first
 * calls an init method, which resets the holder and assigns a new TopicAppSession,
 * UserMistakesAppSession or AttestationAppSession. Only then does it pass a LearnDestination with
 * single-top options to onNavigate. Because of this order, the session is already in place when
 * navigation starts.
 */
package ru.elvodor.edu.feature.learn.ui

import androidx.lifecycle.ViewModel
import androidx.media3.common.C
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import ru.elvodor.edu.core.common.mutableTypeOf
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.feature.learn.model.LearnScreenUiEvent
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.attestation.AttestationAppSession
import ru.elvodor.edu.feature.learn.session.mistakes.UserMistakesAppSession
import ru.elvodor.edu.feature.learn.session.topics.TopicAppSession

/**
 * The caller supplies onNavigate; this class only picks the destination and builds the NavOptions.
 */
class LearnViewModel(
    private val sessionHolder: AppSessionHolder,
    private val onNavigate: (dest: LearnDestination, options: NavOptions) -> Unit
) : ViewModel() {

    fun onUiEvent(event: LearnScreenUiEvent) {
        when (event) {
            LearnScreenUiEvent.TopicsClicked -> navigateToTopics()
            LearnScreenUiEvent.UserMistakesClicked -> navigateToUserMistakes()
            LearnScreenUiEvent.IntermediateAttestationClicked -> navigateToIntermediateAttestation()
            LearnScreenUiEvent.FinalAttestationClicked -> navigateToFinalAttestation()
            LearnScreenUiEvent.GaiTestsClicked -> navigateToGaiTests()
        }
    }

    private fun navigateToTopics() {
        initTopicAppSession()
        // launchSingleTop stops a repeated tap from stacking a second TopicsList entry when that
        // destination is already on top of the back stack.
        onNavigate(LearnDestination.TopicsList, navOptions { launchSingleTop = true })
    }

    private fun navigateToUserMistakes() {
        initUserMistakesAppSession()
        onNavigate(LearnDestination.UserMistakes, navOptions { launchSingleTop = true })
    }

    private fun navigateToIntermediateAttestation() {
        // Intermediate, final and GAI-test navigation share one session class. Only the
        // AttestationType stored in it differs, for example GAI_TEST for GaiTestsClicked.
        initAttestationAppSession(AttestationType.INTERMEDIATE)
        onNavigate(LearnDestination.IntermediateAttestation, navOptions { launchSingleTop = true })
    }

    private fun navigateToFinalAttestation() {
        initAttestationAppSession(AttestationType.FINAL)
        onNavigate(LearnDestination.FinalAttestation, navOptions { launchSingleTop = true })
    }

    private fun navigateToGaiTests() {
        initAttestationAppSession(AttestationType.GAI_TEST)
        onNavigate(LearnDestination.GaiTestsList, navOptions { launchSingleTop = true })
    }

    private fun initTopicAppSession() {
        // Every init path resets the holder before it assigns the new session.
        sessionHolder.resetSession()
        sessionHolder.session = TopicAppSession(
            topicID = mutableTypeOf(),
            videoURL = mutableTypeOf(),
            // player position not set yet
            playerPosition = mutableTypeOf(C.TIME_UNSET)
        )
    }

    private fun initUserMistakesAppSession() {
        sessionHolder.resetSession()
        // Unlike TopicAppSession, this session has no topic ID; it sets only the playback fields.
        sessionHolder.session = UserMistakesAppSession(
            videoURL = mutableTypeOf(),
            // player position not set yet
            playerPosition = mutableTypeOf(C.TIME_UNSET)
        )
    }

    private fun initAttestationAppSession(attestationType: AttestationType) {
        sessionHolder.resetSession()
        // Only type is given a value here. The question list starts empty, and the answer,
        // explanation, GAI test ID, previous-percent and time fields are created by
        // mutableTypeOf() with no argument.
        sessionHolder.session = AttestationAppSession(
            type = mutableTypeOf(attestationType),
            attestationQuestions = mutableListOf(),
            testUserAnswers = mutableTypeOf(),
            testCorrectAnswers = mutableTypeOf(),
            testExplanations = mutableTypeOf(),
            gaiTestID = mutableTypeOf(),
            previousGaiTestSuccessPercent = mutableTypeOf(),
            startTime = mutableTypeOf(),
            endTime = mutableTypeOf(),
        )
    }
}
