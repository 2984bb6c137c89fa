/*
 * Holds the topics list screen state, defaulting to an empty list, no progress indicator and a
 * default SnackbarState.
 */
package ru.elvodor.edu.feature.learn.model.topics.list

import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.ui.model.SnackbarState

data class TopicsListScreenUiState(
    val topics: List<Topic> = emptyList(),
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
)
