/*
 * Lists learning topics. The route collects uiState and maps topic taps to TopicClicked events.
 * TopicsListScreen stays stateless and shows a loader, a snackbar message and the topics in their
 * order.
 */
package ru.elvodor.edu.feature.learn.ui.topics.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.feature.learn.model.topics.list.TopicsListScreenUiEvent
import ru.elvodor.edu.feature.learn.model.topics.list.TopicsListScreenUiState
import ru.elvodor.edu.feature.learn.ui.components.ListElementButton

@Composable
internal fun TopicsListRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: TopicsListViewModel,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    TopicsListScreen(
        onShowSnackbar = onShowSnackbar,
        uiState = uiState,
        onTopicClick = { id -> viewModel.onUiEvent(TopicsListScreenUiEvent.TopicClicked(id)) },
    )
}

@Composable
fun TopicsListScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    uiState: TopicsListScreenUiState,
    onTopicClick: (Int) -> Unit,
) {
    // The message is resolved in composition. The effect is keyed on Unit, so it runs once each
    // time this branch enters composition, not on every new message.
    if (uiState.snackbarState.showSnackbar) {
        val message = stringResource(uiState.snackbarState.data.text)
        LaunchedEffect(Unit) { onShowSnackbar(message) }
    }
    // The loader replaces the list only while nothing is loaded; topics already present stay
    // visible during progress.
    if (uiState.topics.isEmpty() && uiState.showProgress) {
        LoadingScreen()
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The topics are re-sorted by order on each recomposition. LazyColumn keys must be
            // unique, so two topics with the same id would throw.
            items(uiState.topics.sortedBy { it.order }, key = { it.id }) { topic ->
                ListElementButton(elementTitle = topic.title, onElementClick = { onTopicClick(topic.id) })
            }
        }
    }
}
