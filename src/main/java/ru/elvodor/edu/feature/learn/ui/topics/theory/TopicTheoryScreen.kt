/*
 * Shows a topic's theory cards as a scrolling list in which at most one card is expanded at a
 * time. TopicTheoryScreen holds the expanded card's id and the list scroll state. Each TheoryCard
 * gets an expanded flag and a click callback that changes that id, and opening a card also scrolls
 * the list to it after a short delay. An expanded card shows TheoryCardContent with its first
 * attachment image and HTML body. Tapping the image sets a flag owned by TheoryCard, which opens a
 * full-size image dialog.
 */
package ru.elvodor.edu.feature.learn.ui.topics.theory

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.elvodor.edu.core.designsystem.component.dialog.ExpandedImageDialog
import ru.elvodor.edu.core.designsystem.component.text.HtmlText
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.model.data.topics.TopicCard
import ru.elvodor.edu.core.model.data.topics.TopicCardType
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.learn.R

@Composable
fun TopicTheoryScreen(
    theoryTopicCards: List<TopicCard>,
) {
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()
    // Holds a card id, not a list index, so the open card stays open when items move.
    // Int.MIN_VALUE means that no card is expanded.
    val expandedCard = remember { mutableIntStateOf(Int.MIN_VALUE) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = state,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keying by card.id lets animateItem and per-item state follow a card when the list
        // changes. Ids must be unique within the list, because LazyColumn rejects duplicate keys.
        itemsIndexed(theoryTopicCards, key = { _, card -> card.id }) { index, card ->
            TheoryCard(
                card = card,
                onClick = {
                    if (expandedCard.intValue != card.id) {
                        // Storing the new id collapses any previously open card in the same
                        // recomposition.
                        expandedCard.intValue = card.id
                        // The scroll runs in a coroutine after ANIMATE_SCROLL_TO_ITEM_DELAY.
                        // Tapping the third card (index 2) scrolls item 2 into view 200 ms later,
                        // after expansion has begun resizing it.
                        scope.launch {
                            delay(ANIMATE_SCROLL_TO_ITEM_DELAY)
                            state.animateScrollToItem(index)
                        }
                    } else {
                        // Tapping the card that is already open resets to the sentinel, so every
                        // card is collapsed.
                        expandedCard.intValue = Int.MIN_VALUE
                    }
                },
                modifier = Modifier.animateItem(),
                expanded = expandedCard.intValue == card.id,
                cardNumber = index + 1,
            )
        }
    }
}

@Composable
private fun TheoryCard(
    card: TopicCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    cardNumber: Int,
) {
    var showExpandedImage by remember { mutableStateOf(false) }
    // Only the first variant's url is used. It is null when there is no attachment or when
    // variants is null or empty, and then neither the image nor the dialog appears.
    val url = card.attachment?.variants?.firstOrNull()?.url
    // The dialog is composed outside the expanded branch, so it depends only on this flag and the
    // url. Dismissing it clears the flag.
    if (showExpandedImage && url != null) {
        ExpandedImageDialog(url) { showExpandedImage = false }
    }
    // animateContentSize animates the height change when the expanded content appears or
    // disappears.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        Card(
            onClick = onClick,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // An empty title falls back to the 1-based position directly followed by the
                // default title string, with no separator. For example, the first card shows "1"
                // and then that string.
                Text(
                    text = card.title.ifEmpty { "$cardNumber${stringResource(R.string.default_card_title)}" },
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The arrow points up while the card is expanded and down while it is collapsed.
                Icon(
                    imageVector = if (expanded) {
                        AppIcons.ArrowDropUp
                    } else {
                        AppIcons.ArrowDropDown
                    },
                    contentDescription = null,
                )
            }
        }
        // The content, including its image request, is composed only while the card is open.
        if (expanded) {
            TheoryCardContent(
                imageUrl = url,
                content = card.content,
                onImageClick = { showExpandedImage = true }
            )
        }
    }
}

@Composable
private fun TheoryCardContent(imageUrl: String?, content: String?, onImageClick: () -> Unit) {
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog && imageUrl != null) {
        ExpandedImageDialog(imageUrl) { showDialog = false }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (imageUrl != null) {
            val imageLoaded = remember { mutableStateOf(false) }
            val context = LocalContext.current
            // Crossfade fades the loaded image in over the spinner shown by loading.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()
            // FillWidth scales the image to the card's width and keeps its aspect ratio. A click
            // runs onImageClick, which sets TheoryCard's showExpandedImage.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onImageClick),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.FillWidth
            )
        }
        // Null content is rendered as an empty HTML string.
        HtmlText(
            modifier = Modifier.fillMaxWidth(),
            html = content.orEmpty()
        )
    }
}

/**
 * Previews the collapsed card in dark and light themes. It uses the non-empty title, so the
 * numbered fallback is not shown.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TopicTheoryCardPreview() {
    ElvodorTheme {
        TheoryCard(
            card = TopicCard(
                id = 0,
                title = "Some title",
                content = "<b>Some content</b>",
                order = 0,
                type = TopicCardType.NOTES,
            ),
            onClick = {},
            cardNumber = 1,
        )
    }
}

/**
 * Previews the expanded card. The card has no attachment, so only the HTML body appears below the
 * title.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TopicTheoryCardExpandedPreview() {
    ElvodorTheme {
        TheoryCard(
            card = TopicCard(
                id = 0,
                title = "Some title",
                content = "<b>Some content</b>",
                order = 0,
                type = TopicCardType.NOTES,
            ),
            onClick = {},
            expanded = true,
            cardNumber = 1,
        )
    }
}

/**
 * Delay in milliseconds between expanding a card and starting the scroll to it.
 */
private const val ANIMATE_SCROLL_TO_ITEM_DELAY = 200L
