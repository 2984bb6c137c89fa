/*
 * Renders the news feed screen with pull-to-refresh, driven by a view-model state. NewsRoute
 * collects the view model's state and passes it, with the view model's event handler, to
 * NewsScreen. NewsScreen picks what to draw for each state: nothing while loading, a snackbar on
 * error, a centred message for an empty feed, or a list of date sections. Refresh gestures go back
 * to the view model as NewsUiEvent.NewsRefresh. The section list holds one selected news id shared
 * by every section; tapping a card stores its id, and only cards with that id show their body.
 */
package ru.elvodor.edu.feature.news.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import kotlinx.datetime.Instant
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.news.R
import ru.elvodor.edu.feature.news.model.NewsDateSection
import ru.elvodor.edu.feature.news.model.NewsUiEvent
import ru.elvodor.edu.feature.news.model.NewsUiState

@Composable
internal fun NewsRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    model: NewsViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
    // backgrounded screen stops consuming updates.
    val state by model.uiState.collectAsStateWithLifecycle()
    NewsScreen(
        onShowSnackbar = onShowSnackbar,
        uiState = state,
        onUiEvent = model::onUiEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NewsScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    uiState: NewsUiState, onUiEvent: (NewsUiEvent) -> Unit,
) {
    // The indicator is shown exactly while the state is Loading, so after onRefresh fires the
    // spinner appears only once the view model moves to Loading.
    PullToRefreshBox(
        isRefreshing = uiState is NewsUiState.Loading,
        onRefresh = { onUiEvent(NewsUiEvent.NewsRefresh) },
        modifier = Modifier.fillMaxSize(),
        state = rememberPullToRefreshState()
    ) {
        // The Loading branch draws no content, so during a refresh only the box's indicator is
        // visible.
        when (uiState) {
            is NewsUiState.Success -> if (uiState.newsSections.isEmpty())
                EmptyNewsFeed()
            else
                NewsSectionsList(uiState.newsSections)

            is NewsUiState.Error -> {
                // stringResource is a composable call, so the message is resolved here during
                // composition and then captured by the effect, which cannot call it.
                val message = stringResource(uiState.snackbarState.data.text)
                // Keyed on Unit, the snackbar launches once each time this branch enters
                // composition; a new Error value that arrives while the branch is still shown does
                // not show it again.
                LaunchedEffect(Unit) {
                    onShowSnackbar(message)
                }
                // A scrollable child lets the pull gesture start a refresh again.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {}
            }

            is NewsUiState.Loading -> {}
        }
    }
}

@Composable
private fun NewsSectionsList(
    newsSections: List<NewsDateSection>,
) {
    // Int.MIN_VALUE acts as "nothing selected", which holds as long as no news id equals it. The
    // selection lives in remember, so it resets whenever this list leaves composition, for example
    // when a refresh switches the state to Loading.
    val selectedId = remember { mutableIntStateOf(Int.MIN_VALUE) }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sections are keyed by their date label, so each label must be unique within the list,
        // because LazyColumn rejects duplicate keys.
        items(
            items = newsSections,
            key = { it.date },
        ) { section ->
            NewsSection(
                section = section,
                selectedId = selectedId.intValue,
                onNewsClick = { selectedId.intValue = it },
            )
        }
    }
}

@Composable
private fun EmptyNewsFeed() {
    // verticalScroll gives the empty message a scrollable container, so the pull gesture can still
    // start a refresh when the feed has no items.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.size(96.dp),
            imageVector = AppIcons.News,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.size(16.dp))
        Text(
            text = stringResource(R.string.empty_news_feed),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

@Composable
internal fun NewsSection(
    section: NewsDateSection,
    selectedId: Int,
    onNewsClick: (Int) -> Unit,
) {
    Text(
        text = section.date,
        style = MaterialTheme.typography.labelMedium
    )
    Spacer(Modifier.height(4.dp))
    // selectedId and onNewsClick are passed through unchanged, so every section compares against
    // the one selection owned by NewsSectionsList.
    NewsCardList(
        list = section.news,
        selectedId = selectedId,
        onNewsClick = onNewsClick
    )
}

@Composable
private fun NewsCardList(
    list: List<News>,
    selectedId: Int,
    onNewsClick: (Int) -> Unit,
) {
   // Spacers go only between cards: for three cards (indices 0, 1 and 2) a spacer follows indices
   // 0 and 1, giving two spacers and none after the last card.
   list.onEachIndexed { index, news ->
       NewsCard(
           news = news,
           selected = selectedId == news.id,
           onClick = { onNewsClick(news.id) }
       )
       if (index != list.lastIndex) {
           Spacer(Modifier.height(4.dp))
       }
    }
}

@Composable
internal fun NewsCard(
    news: News,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // The container colour does not depend on selection; a selected card differs only in the
    // content NewsCardContent draws.
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        NewsCardContent(selected, news, onClick)
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun NewsScreenPreview() {
    ElvodorTheme {
        NewsScreen(
            onShowSnackbar = { true },
            uiState = NewsUiState.Success(
                newsSections = newsMockList.map {
                    NewsDateSection(
                        date = it.third,
                        news = listOf(it.first)
                    )
                }
            ),
            onUiEvent = {}
        )
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun NewsScreenEmptyPreview() {
    ElvodorTheme {
        NewsScreen(
            onShowSnackbar = { true },
            uiState = NewsUiState.Success(newsSections = emptyList()),
            onUiEvent = {}
        )
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun NewsCardCollapsedPreview() {
    ElvodorTheme {
        // This preview and the expanded one differ only in selected, which controls whether the
        // body text is drawn under the title.
        NewsCard(
            news = newsMockList[0].first,
            onClick = {},
            selected = false,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun NewsCardExpandedPreview() {
    ElvodorTheme {
        NewsCard(
            news = newsMockList[0].first,
            onClick = {},
            selected = true,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Composable
private fun NewsCardContent(selected: Boolean, news: News, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = news.title, style = MaterialTheme.typography.titleMedium)
        // The body and its spacer appear only when selected. With distinct ids, at most one card
        // in the list is expanded at a time.
        if (selected) {
            Spacer(Modifier.height(8.dp))
            Text(text = news.body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Each Triple pairs a News with a Boolean and a preformatted section label; the previews index
 * entry 0 directly, so the list must not be empty.
 */
private val newsMockList: List<Triple<News, Boolean, String>> = listOf(
    Triple(
        News(id = 1, title = "Начало занятий", body = "Занятия новой группы начнутся в понедельник.", date = Instant.parse("2024-09-02T09:00:00Z")),
        false,
        "2 сентября, понедельник",
    ),
    Triple(
        News(id = 2, title = "Экзамен", body = "Внутренний экзамен пройдёт в пятницу.", date = Instant.parse("2024-09-06T09:00:00Z")),
        false,
        "6 сентября, пятница",
    ),
)
