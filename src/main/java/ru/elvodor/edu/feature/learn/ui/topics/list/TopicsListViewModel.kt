/*
 * Loads the topics once at creation and exposes screen state as a StateFlow. On success, progress
 * is hidden and the list is filled; on either error, progress is hidden and the generic snackbar
 * is shown. Clicking a topic stores its ID in the shared topic session, then navigates through the
 * supplied callback.
 */
package ru.elvodor.edu.feature.learn.ui.topics.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.topics.TopicsRepository
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.learn.model.topics.list.TopicsListScreenUiEvent
import ru.elvodor.edu.feature.learn.model.topics.list.TopicsListScreenUiState
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.learn.session.topics.requireTopicSession

internal class TopicsListViewModel(
    private val topicsRepository: TopicsRepository,
    private val sessionHolder: AppSessionHolder,
    private val onNavigate: (LearnDestination, NavOptions) -> Unit,
) : ViewModel() {

    /**
     * Starts with showProgress true, so the screen shows loading until the fetch in init
     * completes.
     */
    private val _uiState = MutableStateFlow(TopicsListScreenUiState(showProgress = true))
    val uiState: StateFlow<TopicsListScreenUiState>
        get() = _uiState

    init {
        // Runs off the main thread, and update changes the state atomically, so writing from here
        // is allowed.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = topicsRepository.getAllTopics()) {
                is NetworkResult.Success -> _uiState.update { state ->
                    state.copy(showProgress = false, topics = result.value)
                }
                is NetworkResult.HttpRequestError,
                is NetworkResult.NetworkProviderError -> _uiState.update {
                    // Both error kinds lead to the same snackbar, and topics keeps its current
                    // value.
                    it.copy(showProgress = false, snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE)
                }
            }
        }
    }

    fun onUiEvent(event: TopicsListScreenUiEvent) {
        when (event) {
            is TopicsListScreenUiEvent.TopicClicked -> navigateToSelectedTopic(event.topicID)
        }
    }

    private fun navigateToSelectedTopic(topicID: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The ID is written before navigating, so the topic destination can read it; if
                // requireTopicSession throws, navigation is skipped and the error is logged.
                sessionHolder.requireTopicSession().topicID.value = topicID
                // launchSingleTop keeps repeated clicks from stacking duplicate topic screens.
                onNavigate(LearnDestination.Topic, navOptions { launchSingleTop = true })
            } catch (t: Throwable) {
                Logger.e(this@TopicsListViewModel::class.qualifiedName, t) { "Failed to go to topic" }
            }
        }
    }
}
