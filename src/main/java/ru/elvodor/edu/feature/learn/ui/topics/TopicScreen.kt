/*
 * Shows one learning topic split into theory, video and test sections, with a Koin view model as
 * the source of state. TopicRoute collects the model's state and hands it, with the model's event
 * handler, to the stateless TopicScreen. TopicScreen draws a section selector, turns every click
 * into a TopicScreenUiEvent and picks the content from state.selectedSection. Each section shows a
 * full loading screen only while its data list is empty and progress is flagged. The previews
 * render each section from a fixed state in dark and light themes.
 */
package ru.elvodor.edu.feature.learn.ui.topics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.component.button.SectionButton
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.core.ui.DarkMediumPhonePreview
import ru.elvodor.edu.core.ui.LightMediumPhonePreview
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenSection
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenUiEvent
import ru.elvodor.edu.feature.learn.model.topics.TopicScreenUiState
import ru.elvodor.edu.feature.learn.ui.topics.test.TopicTestScreen
import ru.elvodor.edu.feature.learn.ui.topics.video.TopicVideosScreen
import ru.elvodor.edu.feature.learn.ui.topics.theory.TopicTheoryScreen


/**
 * Entry point that ties the screen to TopicViewModel. Callers pass only the snackbar function, and
 * the model is resolved through Koin unless one is supplied.
 */
@Composable
internal fun TopicRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    model: TopicViewModel = koinViewModel()
) {
    // Collection is tied to the lifecycle, so state updates are not collected while the screen is
    // in the background. Each new state recomposes TopicScreen.
    val state by model.uiState.collectAsStateWithLifecycle()

    // The method reference sends every UI event straight to the model. The screen itself never
    // changes state.
    TopicScreen(
        onShowSnackbar = onShowSnackbar,
        state = state,
        onUiEvent = model::onUiEvent
    )
}

/**
 * Renders purely from the given state and reports user actions through onUiEvent, which lets
 * previews drive it with a fixed TopicScreenUiState.
 */
@Composable
private fun TopicScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: TopicScreenUiState,
    onUiEvent: (TopicScreenUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The highlighted button follows state.selectedSection, not the click itself, so the
        // selection moves only after the model publishes a new state.
        TopicSectionSelector(
            state = state,
            onTheorySectionClick = {
                onUiEvent(TopicScreenUiEvent.TheorySectionClicked)
            },
            onVideoSectionClick = {
                onUiEvent(TopicScreenUiEvent.VideoSectionClicked)
            },
            onTestSectionClick = {
                onUiEvent(TopicScreenUiEvent.TestSectionClicked)
            }
        )

        Spacer(Modifier.height(8.dp))

        // The text is resolved here because stringResource is composable and cannot be called
        // inside the effect's coroutine.
        if (state.snackbarState.showSnackbar) {
            val text = stringResource(state.snackbarState.data.text)
            // Keyed on Unit, so the snackbar is shown once while showSnackbar stays true. A new
            // message with the flag still true does not relaunch it; the flag must go false and
            // then true again.
            LaunchedEffect(Unit) {
                onShowSnackbar(text)
            }
        }

        when (state.selectedSection) {
            TopicScreenSection.THEORY -> {
                // Loading is shown only for an empty list with progress set. An empty list with
                // progress false falls through and renders TopicTheoryScreen with no cards.
                if (state.theoryCards.isEmpty() && state.showProgress) {
                    LoadingScreen()
                } else {
                    TopicTheoryScreen(
                        theoryTopicCards = state.theoryCards
                    )
                }
            }

            TopicScreenSection.VIDEO -> {
                if (state.videoCards.isEmpty() && state.showProgress) {
                    LoadingScreen()
                } else {
                    // The clicked video's path is passed through unchanged in VideoClicked for the
                    // model to handle.
                    TopicVideosScreen(
                        cards = state.videoCards,
                        onVideoClick = { path ->
                            onUiEvent(TopicScreenUiEvent.VideoClicked(path))
                        }
                    )
                }
            }

            TopicScreenSection.TEST -> {
                // Same rule as the other sections, but once questions exist, progress no longer
                // replaces the content.
                if (state.testQuestions.isEmpty() && state.showProgress) {
                    // Вопросы ещё не загружены — показываем экран загрузки
                    LoadingScreen()
                } else {
                    if (state.showProgress) {
                        // Если вопросы уже есть, но отмечен progress,
                        // то показываем индикатор прогресса поверх
                        ProgressIndicatorDialog()
                    }

                    TopicTestScreen(
                        questions = state.testQuestions,
                        userAnswers = state.testUserAnswers,
                        correctAnswers = state.testCorrectAnswers,
                        explanations = state.testExplanations,
                        lastAnsweredQuestion = state.lastAnsweredQuestionIndex,
                        onAnswerClick = { answerID, questionID ->
                            onUiEvent(
                                TopicScreenUiEvent.AnswerClicked(
                                    questionID,
                                    answerID
                                )
                            )
                        },
                        onMediaExplanationClick = {
                            onUiEvent(TopicScreenUiEvent.MediaExplanationClicked(it))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out the three section buttons. Each button's selected flag is a direct equality check
 * against state.selectedSection.
 */
@Composable
private fun TopicSectionSelector(
    state: TopicScreenUiState,
    onTheorySectionClick: () -> Unit,
    onVideoSectionClick: () -> Unit,
    onTestSectionClick: () -> Unit
) {
    // FlowRow wraps buttons onto a new line when they do not fit, with 8 dp gaps both between
    // buttons and between lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) on every button splits each row's width equally among the buttons placed on
        // that row.
        val defaultButtonModifier = Modifier
            .wrapContentHeight()
            .weight(1f)

        SectionButton(
            text = stringResource(R.string.theory_topic_section),
            onClick = onTheorySectionClick,
            modifier = defaultButtonModifier,
            selected = state.selectedSection == TopicScreenSection.THEORY
        )
        SectionButton(
            text = stringResource(R.string.video_topic_section),
            onClick = onVideoSectionClick,
            modifier = defaultButtonModifier,
            selected = state.selectedSection == TopicScreenSection.VIDEO
        )
        SectionButton(
            text = stringResource(R.string.test_topic_section),
            onClick = onTestSectionClick,
            modifier = defaultButtonModifier,
            selected = state.selectedSection == TopicScreenSection.TEST
        )
    }
}

/**
 * Uses the default TopicScreenUiState except for the section, so it shows whatever the empty
 * theory state produces.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TopicSectionsScreenTheoryPreview() {
    ElvodorTheme {
        TopicScreen(
            onShowSnackbar = { true },
            state = TopicScreenUiState(
                selectedSection = TopicScreenSection.THEORY
            ),
            onUiEvent = { }
        )
    }
}

/**
 * Same default state with the video section selected.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TopicSectionsScreenVideosPreview() {
    ElvodorTheme {
        TopicScreen(
            onShowSnackbar = { true },
            state = TopicScreenUiState(
                selectedSection = TopicScreenSection.VIDEO
            ),
            onUiEvent = { }
        )
    }
}

/**
 * Besides the test section, it sets lastAnsweredQuestionIndex to 1 so the test content receives a
 * non-zero answered index.
 */
@DarkMediumPhonePreview
@LightMediumPhonePreview
@Composable
private fun TopicSectionsScreenTestPreview() {
    ElvodorTheme {
        TopicScreen(
            onShowSnackbar = { true },
            state = TopicScreenUiState(
                selectedSection = TopicScreenSection.TEST,
                lastAnsweredQuestionIndex = 1
            ),
            onUiEvent = { }
        )
    }
}
