/*
 * Lists a topic's video cards by title, or shows a placeholder text when there are none. A tap
 * passes the card's first attachment variant URL to onVideoClick.
 */
package ru.elvodor.edu.feature.learn.ui.topics.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.ui.components.ListElementButton

/**
 * Видео темы: по нажатию открывается плеер с адресом видео карточки.
 */
@Composable
fun TopicVideosScreen(cards: List<TopicCard>, onVideoClick: (String?) -> Unit) {
    if (cards.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.empty_topic_videos))
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The URL is null when the card has no attachment, null variants or an empty variants
            // list, and onVideoClick receives that null as is. Keys are card ids, so the ids must
            // be unique.
            items(cards, key = { it.id }) { card ->
                ListElementButton(
                    elementTitle = card.title,
                    onElementClick = { onVideoClick(card.attachment?.variants?.firstOrNull()?.url) },
                )
            }
        }
    }
}
