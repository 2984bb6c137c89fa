/*
 * Drives a topic screen with theory, video and test sections, keeping all screen data in one state
 * flow that views read through uiState. On creation it loads the topic for the session's topic ID
 * and splits its cards into notes and videos. Later, events passed to onUiEvent switch sections,
 * load the test questions on first need, submit answers and open the player. Each network step
 * raises showProgress first and clears it on success or failure; failures are logged and shown as
 * the shared error snackbar. The same session topic ID is used both to fetch the topic and as the
 * test ID.
 */
package ru.elvodor.edu.feature.learn.ui.topics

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
import ru.elvodor.edu.core.data.repository.topics.TopicsRepository
import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.model.data.topics.TopicCardType
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenSection
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenUiEvent
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenUiState
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.topics.requireTopicSession

/**
 * onNavigate is called only from loadVideoPlayer, and only on the main dispatcher.
 */
public class TopicViewModel(
	private val sessionHolder: AppSessionHolder,
	private val testRepository: TestRepository,
	private val topicsRepository: TopicsRepository,
	private val onNavigate: (destination: LearnDestination, navOptions: NavOptions) -> Unit,
) : ViewModel() {
	/**
	 * Progress starts raised, so a spinner shows until the initial topic load ends either way.
	 */
	private val mutableUiState: MutableStateFlow<TopicScreenUiState> =
		MutableStateFlow(TopicScreenUiState(showProgress = true))

	/**
	 * The getter returns the same flow as a read-only type, so every update below reaches
	 * collectors.
	 */
	public val uiState: StateFlow<TopicScreenUiState>
		get() = mutableUiState

	init {
		viewModelScope.launch(context = Dispatchers.IO) {
			val topicID: Int = sessionHolder.requireTopicSession().topicID.requireValue()

			when (val result = topicsRepository.getTopic(id = topicID)) {
				is NetworkResult.Success -> {
					val topicEntity: Topic = result.value

					// Both lists come from the same card list, and a null list gives two empty
					// ones. Cards of any other type are dropped, and sortedBy keeps ties in their
					// incoming order. Example: NOTES(order 2), VIDEO(1), NOTES(1) gives theory
					// [NOTES 1, NOTES 2] and video [VIDEO 1].
					mutableUiState.update { state ->
						val theoryCards: List<TopicCard> = topicEntity
							.topicCards.orEmpty()
							.filter { card -> card.type == TopicCardType.NOTES }
							.sortedBy { card -> card.order }
						val videoCards: List<TopicCard> = topicEntity
							.topicCards.orEmpty()
							.filter { card -> card.type == TopicCardType.VIDEO }
							.sortedBy { card -> card.order }

						// A successful load always opens on the theory section.
						state.copy(
							selectedSection = TopicScreenSection.THEORY,
							theoryCards = theoryCards,
							videoCards = videoCards,
							showProgress = false
						)
					}
				}

				is NetworkResult.HttpRequestError, is NetworkResult.NetworkProviderError -> {
					Logger.e(tag = TopicViewModel::class.qualifiedName) { "Failed to get the topic." }
					// On failure, the error snackbar is set and loading ends; the rest of the state
					// is left unchanged.
					mutableUiState.update { state ->
						state.copy(snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE, showProgress = false)
					}
				}
			}
		}
	}

	/**
	 * The media explanation and video events both end in the same player navigation.
	 */
	public fun onUiEvent(event: TopicScreenUiEvent) {
		when (event) {
			TopicScreenUiEvent.TheorySectionClicked -> openTheorySection()
			TopicScreenUiEvent.VideoSectionClicked -> openVideoSection()
			TopicScreenUiEvent.TestSectionClicked -> openTestSection()
			is TopicScreenUiEvent.AnswerClicked -> submitUserAnswer(
				questionID = event.questionID,
				answerID = event.answerID
			)

			is TopicScreenUiEvent.MediaExplanationClicked -> loadVideoPlayer(url = event.url)
			is TopicScreenUiEvent.VideoClicked -> loadVideoPlayer(url = event.url)
		}
	}

	/**
	 * Switching sections only changes selectedSection; loaded cards, questions and answers stay in
	 * state.
	 */
	private fun openTheorySection() {
		viewModelScope.launch(Dispatchers.IO) {
			mutableUiState.update { state -> state.copy(selectedSection = TopicScreenSection.THEORY) }
		}
	}

	private fun openVideoSection() {
		viewModelScope.launch(Dispatchers.IO) {
			mutableUiState.update { state -> state.copy(selectedSection = TopicScreenSection.VIDEO) }
		}
	}

	/**
	 * Progress is raised before the cache check, so the check below must clear it on the early
	 * return.
	 */
	private fun openTestSection() {
		viewModelScope.launch(Dispatchers.IO) {
			mutableUiState.update { state ->
				state.copy(
					selectedSection = TopicScreenSection.TEST,
					showProgress = true
				)
			}

			// Questions are fetched once per view model. If the last fetch returned no questions,
			// every visit to the test section fetches again.
			if (mutableUiState.value.testQuestions.isNotEmpty()) {
				mutableUiState.update { state -> state.copy(showProgress = false) }
				return@launch
			}

			val topicID: Int = sessionHolder.requireTopicSession().topicID.requireValue()

			when (val result = testRepository.getTest(id = topicID)) {
				is NetworkResult.Success -> {
					val test: Test = result.value

					mutableUiState.update { state ->
						state.copy(
							testQuestions = test.questions,
							showProgress = false
						)
					}
				}

				is NetworkResult.HttpRequestError, is NetworkResult.NetworkProviderError -> {
					Logger.e(tag = TopicViewModel::class.qualifiedName) { "Failed to get the test." }
					mutableUiState.update { state ->
						state.copy(
							showProgress = false,
							snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
						)
					}
				}
			}
		}
	}

	/**
	 * Runs on the main dispatcher because it navigates. Any exception from the session access or
	 * from navigation is only logged, with no snackbar.
	 */
	private fun loadVideoPlayer(url: String?) {
		viewModelScope.launch(context = Dispatchers.Main) {
			runCatching {
				// The URL is set and the position cleared before navigating, so the player screen
				// sees fresh values.
				sessionHolder.requireTopicSession().videoURL.value = url
				// C.TIME_UNSET marks the playback position as unset
				sessionHolder.requireTopicSession().playerPosition.value = C.TIME_UNSET
				// launchSingleTop keeps a second player destination from stacking on top of an
				// existing one.
				onNavigate(LearnDestination.Player, navOptions { launchSingleTop = true })
			}.onFailure { throwable ->
				Logger.e(
					tag = TopicViewModel::class.qualifiedName,
					throwable = throwable
				) { "Failed to go to video" }
			}
		}
	}

	private fun submitUserAnswer(
		questionID: Int,
		answerID: Int
	) {
		viewModelScope.launch(Dispatchers.IO) {
			mutableUiState.update { state -> state.copy(showProgress = true) }

			val topicID: Int = sessionHolder.requireTopicSession().topicID.requireValue()

			when (
				val result = testRepository.putTestAnswer(
					answerID = answerID,
					questionID = questionID,
					testID = topicID
				)
			) {
				is NetworkResult.Success -> {
					val testAnswerEntity: CorrectTestAnswer = result.value

					// Each map is extended with +, so answering the same question again replaces
					// its earlier user answer, correct answer and explanation rather than adding a
					// second entry.
					mutableUiState.update { state ->
						val userAnswer: TestUserAnswers = TestUserAnswers(
							value = uiState.value.testUserAnswers.value + mapOf(questionID to answerID)
						)
						val correctAnswer: TestCorrectAnswers = TestCorrectAnswers(
							value = uiState.value.testCorrectAnswers.value
									+ mapOf(questionID to testAnswerEntity.correctAnswerID)
						)
						val explanation: TestExplanations = TestExplanations(
							value = uiState.value.testExplanations.value
									+ mapOf(questionID to testAnswerEntity.explanation)
						)
						// This gives -1 when the question ID is not among the loaded questions.
						// Example: with question IDs [7, 9, 12], answering 9 gives index 1.
						val currentQuestionIndex: Int = uiState.value.testQuestions
							.indexOfFirst { question -> question.id == questionID }

						state.copy(
							testUserAnswers = userAnswer,
							testCorrectAnswers = correctAnswer,
							testExplanations = explanation,
							lastAnsweredQuestionIndex = currentQuestionIndex,
							showProgress = false
						)
					}
				}

				is NetworkResult.HttpRequestError, is NetworkResult.NetworkProviderError -> {
					// On failure, the earlier answers, correct answers and explanations stay as
					// they were; only progress and the snackbar change.
					Logger.e(tag = TopicViewModel::class.qualifiedName) { "Failed to put test answer." }
					mutableUiState.update { state ->
						state.copy(
							showProgress = false,
							snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE
						)
					}
				}
			}
		}
	}
}
