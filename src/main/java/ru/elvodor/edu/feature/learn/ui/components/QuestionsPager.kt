/*
 * Shows a list of test questions one page at a time in a horizontal pager, with a scrollable row
 * of numbered tabs that follows the pager's current page and can scroll it. Each page shows the
 * question's image, or a placeholder, and its text. Below that come answer buttons, coloured by
 * comparing the user's chosen answer id with the correct one. When those two differ, an
 * explanation card is added. All answer state lives in the caller's maps keyed by question id, and
 * taps go back through onAnswerClick, so pages only change when new maps arrive; the preview
 * functions feed sample data for the unanswered, correct and wrong cases.
 */
package ru.elvodor.edu.feature.learn.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.designsystem.R
import ru.elvodor.edu.core.designsystem.component.dialog.ExpandedImageDialog
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.designsystem.theme.CustomColors
import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileType
import ru.elvodor.edu.core.model.data.common.MediaFileVariant
import ru.elvodor.edu.core.model.data.tests.TestAnswer
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview

/**
 * Hosts the tab row and the pager over the same PagerState. userAnswers and correctAnswers map a
 * question id to an answer id, and explanations maps a question id to text. onAnswerClick receives
 * the answer id first and the question id second. initialPage is used as the pager's starting
 * page.
 */
@Composable
internal fun QuestionsPager(
    questions: List<TestQuestion>,
    userAnswers: Map<Int, Int>,
    correctAnswers: Map<Int, Int>,
    explanations: Map<Int, String>,
    onAnswerClick: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    showMediaExplanationButton: Boolean = false,
    onMediaExplanationClick: (String) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // The page count lambda reads questions.size, so the pager takes its page count from the
    // current list.
    val pagerState = rememberPagerState(initialPage = initialPage) { questions.size }

    // Wrapping currentPage in derivedStateOf means readers of selectedTabIndex recompose only when
    // the current page actually changes.
    val selectedTabIndex by remember {
        derivedStateOf {
            pagerState.currentPage
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Adds one tab per question index, labelled with its 1-based number.
            // animateScrollToPage suspends, so it runs in the remembered composition scope rather
            // than directly in onClick.
            questions.indices.forEach {
                Tab(
                    selected = selectedTabIndex == it,
                    onClick = { scope.launch { pagerState.animateScrollToPage(it) } },
                    modifier = Modifier.size(56.dp),
                    text = {
                        Text(text = "${it + 1}")
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Each page gets questions[page] along with the full shared maps; Question picks out its
        // own entries by question id.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            Question(
                question = questions[page],
                userAnswers = userAnswers,
                correctAnswers = correctAnswers,
                explanations = explanations,
                onAnswerClick = onAnswerClick,
                showMediaExplanationButton = showMediaExplanationButton,
                onMediaExplanationClick = onMediaExplanationClick,
            )
        }
    }
}

/**
 * Shows one question page: image card, answers and, when needed, an explanation card. All of it
 * sits in a vertically scrolling column so long content fits.
 */
@Composable
private fun Question(
    question: TestQuestion,
    userAnswers: Map<Int, Int>,
    correctAnswers: Map<Int, Int>,
    explanations: Map<Int, String>,
    onAnswerClick: (Int, Int) -> Unit,
    showMediaExplanationButton: Boolean,
    onMediaExplanationClick: (String) -> Unit,
) {
    // Whether the enlarged image dialog is open; this flag belongs to this page's composition
    // only.
    var showImage by remember { mutableStateOf(false) }
    // Only the first variant's url is used. It is null when there is no attachment, no variants or
    // an empty variant list.
    val imageUrl = question.attachment?.variants?.firstOrNull()?.url

    // Both checks are needed: the flag alone is not enough, because the dialog requires a non-null
    // url.
    if (showImage && imageUrl != null) {
        ExpandedImageDialog(imageUrl = imageUrl, onDismissRequest = { showImage = false })
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
    ) {
        val questionId = question.id
        ImageAndContentCard(
            imageUrl = imageUrl,
            content = question.content,
            onImageClick = { showImage = true },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Compares the two map lookups directly, so a missing entry counts as null. With no user
        // answer but a known correct answer (preview: null vs 6), the result is false and the
        // explanation card shows. When both maps lack the id, null == null makes it true.
        val isUserCorrect = userAnswers[questionId] == correctAnswers[questionId]
        Answers(
            question = question,
            userAnswers = userAnswers,
            isCorrect = isUserCorrect,
            onAnswerClick = onAnswerClick,
        )
        if (!isUserCorrect) {
            Spacer(modifier = Modifier.height(12.dp))
            // indexOfFirst returns -1 when no answer id matches, which the card then shows as
            // answer 0. Example: correct id 6 sits at index 2 in [4, 5, 6], so the card shows 3.
            val correctAnswerIndex = question.answers.indexOfFirst { it.id == correctAnswers[questionId] }
            val explanation = explanations[questionId]
            // Takes the first variant's url, the same way as the attachment; a null url hides the
            // media button in ExplanationCard.
            val mediaUrl = question.mediaExplanation?.variants?.firstOrNull()?.url
            ExplanationCard(
                correctAnswerIndex = correctAnswerIndex,
                textExplanation = explanation,
                showMediaExplanationButton = showMediaExplanationButton,
                mediaExplanationUrl = mediaUrl,
                onMediaExplanationClick = onMediaExplanationClick,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Draws the question's image, or a placeholder when there is no url, above the question text
 * inside a rounded card.
 */
@Composable
private fun ImageAndContentCard(
    imageUrl: String?,
    content: String,
    onImageClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (imageUrl != null) {
                val context = LocalContext.current
                // Builds a Coil request from the composition's Context with crossfade enabled;
                // this request is rebuilt on each recomposition of this branch.
                val imageRequest = ImageRequest.Builder(
                    context = context,
                ).data(imageUrl)
                    .crossfade(true)
                    .build()
                // clickable comes after clip, so the tap area is the rounded, clipped bounds. A
                // spinner fills the loading slot until the image arrives.
                SubcomposeAsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxSize()
                        .clickable(onClick = onImageClick),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.FillWidth,
                )
            } else {
                // The placeholder has no click handler, so the enlarged dialog can only open when
                // a real url exists. It is tinted to match the theme.
                Image(
                    painter = painterResource(id = R.drawable.ic_no_image),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer),
                )
            }
            Text(
                text = content,
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
            )
        }
    }
}

/**
 * Lists the answer buttons for one question and colours only the one the user picked.
 */
@Composable
private fun Answers(
    question: TestQuestion,
    userAnswers: Map<Int, Int>,
    isCorrect: Boolean,
    onAnswerClick: (Int, Int) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        question.answers.forEachIndexed { index, answer ->
            val userAnswerId = userAnswers[question.id]
            // Only the button whose id equals the user's choice gets a colour: green when
            // isCorrect, the error container otherwise. Example: user picked 5 and the correct
            // answer is 6, so button 5 turns red while 4 and 6 stay default. The correct answer
            // itself is not highlighted.
            val buttonColors = when {
                userAnswerId == null || userAnswerId != answer.id -> ButtonDefaults.filledTonalButtonColors()
                isCorrect -> ButtonDefaults.filledTonalButtonColors(
                    containerColor = CustomColors.lightGreenContainer,
                    contentColor = CustomColors.onLightGreenContainer,
                )

                else -> ButtonDefaults.filledTonalButtonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
            // Buttons stay enabled after answering. Whether a later tap changes the choice depends
            // on how the caller updates userAnswers.
            FilledTonalButton(
                onClick = { onAnswerClick(answer.id, question.id) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = buttonColors,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The number is the answer's 1-based position in the list, not its id.
                    Text("${index + 1}.")
                    Text(answer.content)
                }
            }
        }
    }
}

/**
 * Shows the correct answer's position, the text explanation and, optionally, a button that opens
 * the media explanation.
 */
@Composable
private fun ExplanationCard(
    correctAnswerIndex: Int,
    textExplanation: String?,
    showMediaExplanationButton: Boolean,
    mediaExplanationUrl: String?,
    onMediaExplanationClick: (String) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // correctAnswerIndex is 0-based, hence the + 1; an index of -1 shows as 0.
            Text(
                text = "Правильный ответ: ${correctAnswerIndex + 1}",
                fontWeight = FontWeight.Bold,
            )
            // A missing explanation shows an empty Text rather than skipping the line.
            Text(textExplanation.orEmpty())
            // The button needs both the caller's flag and a url. The url, already checked for
            // null, is passed to the callback unchanged.
            if (showMediaExplanationButton && mediaExplanationUrl != null) {
                Spacer(modifier = Modifier.size(8.dp))
                Button(
                    onClick = { onMediaExplanationClick(mediaExplanationUrl) },
                    modifier = Modifier.defaultMinSize(minHeight = 32.dp),
                ) { Text(text = stringResource(ru.elvodor.edu.feature.learn.R.string.media_explanation)) }
            }
        }
    }
}

/**
 * No user answers here, so the comparison in Question is null vs 6 and the explanation card shows.
 * The media button is off because showMediaExplanationButton keeps its default false.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun QuestionsPagerPreview() {
    ElvodorTheme {
        Surface {
            QuestionsPager(
                questions = previewQuestions,
                correctAnswers = previewCorrectAnswers,
                explanations = previewExplanations,
                userAnswers = emptyMap(),
                onAnswerClick = { _, _ -> },
            )
        }
    }
}

/**
 * One sample question with id 2 and answer ids 4, 5 and 6. It has both an image attachment and a
 * video media explanation.
 */
private val previewQuestions = listOf(
    TestQuestion(
        id = 2,
        answers = listOf(
            TestAnswer(
                id = 4,
                content = "Запрещена.",
            ),
            TestAnswer(
                id = 5,
                content = "Разрешена.",
            ),
            TestAnswer(
                id = 6,
                content = "Разрешена без заезда на тротуар.",
            ),
        ),
        attachment = MediaFile(
            id = 1,
            type = MediaFileType.IMAGE,
            variants = listOf(
                MediaFileVariant(
                    url = "https://edu.example/uploads/st-web2.0-media/74f414f0-b57f-11ec-849c-f55937fcc5a4.jpg",
                ),
            ),
        ),
        content = "Разрешена ли Вам остановка в этом месте?",
        mediaExplanation = MediaFile(
            id = 0,
            type = MediaFileType.VIDEO,
            variants = listOf(
                MediaFileVariant(
                    url = "nonWorkingURL",
                ),
            ),
        ),
        order = 1,
    ),
)

/**
 * Question 2's correct answer id is 6, the third option.
 */
private val previewCorrectAnswers = mapOf(2 to 6)

/**
 * Text shown in the explanation card whenever the answer for question 2 is not counted as correct.
 */
private val previewExplanations = mapOf(
    2 to "Правила допускают пересекать сплошную линию разметки 1.2 для остановки ТС на обочине. " +
        "Остановка на разделительной полосе запрещена (п.1.2), поэтому Вы можете пересечь разметку " +
        "только в месте Б.",
)

/**
 * User picked 6, which matches the correct answer, so button 3 is green and no explanation card
 * appears.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TestScreenWithCorrectAnswerPreview() {
    ElvodorTheme {
        Surface {
            QuestionsPager(
                questions = previewQuestions,
                correctAnswers = previewCorrectAnswers,
                explanations = previewExplanations,
                userAnswers = mapOf(2 to 6),
                onAnswerClick = { _, _ -> },
            )
        }
    }
}

/**
 * User picked 5, so button 2 is red and the card shows correct answer 3 with the sample
 * explanation.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TestScreenWithWrongAnswerPreview() {
    ElvodorTheme {
        Surface {
            QuestionsPager(
                questions = previewQuestions,
                correctAnswers = previewCorrectAnswers,
                explanations = previewExplanations,
                userAnswers = mapOf(2 to 5),
                onAnswerClick = { _, _ -> },
            )
        }
    }
}
