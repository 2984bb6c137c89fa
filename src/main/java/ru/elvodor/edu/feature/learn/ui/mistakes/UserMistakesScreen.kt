/*
 * Shows the user's past mistakes as a pager of questions. The route collects the view model's
 * state with lifecycle awareness and passes it, with one event callback, to a stateless screen.
 * The screen picks a full loading screen, an empty message or the questions pager. It sends answer
 * and media-explanation clicks back to the view model as UI events, and it shows a snackbar when
 * the state sets its flag.
 */
package ru.elvodor.edu.feature.learn.ui.mistakes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.feature.learn.R
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.designsystem.component.screen.LoadingScreen
import ru.elvodor.edu.feature.learn.model.mistakes.UserMistakesScreenUiEvent
import ru.elvodor.edu.feature.learn.model.mistakes.UserMistakesScreenUiState
import ru.elvodor.edu.feature.learn.ui.components.QuestionsPager

@Composable
fun UserMistakesRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    model: UserMistakesViewModel = koinViewModel(),
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    
    UserMistakesScreen(
        onShowSnackbar = onShowSnackbar,
        onUiEvent = remember(model) {
            model::onUiEvent
        },
        state = state,
    )
}

@Composable
private fun UserMistakesScreen(
    onShowSnackbar: suspend (String) -> Boolean,
    state: UserMistakesScreenUiState,
    onUiEvent: (UserMistakesScreenUiEvent) -> Unit,
) {
    if (state.snackbarState.showSnackbar) {
        val errorMessage = stringResource(state.snackbarState.data.text)
        // Keyed on Unit, the effect starts once when this branch enters composition. It runs again
        // only after the flag goes false and then true, not when the message text changes.
        LaunchedEffect(Unit) {
            onShowSnackbar(errorMessage)
        }
    }
    // With no questions and loading, the full LoadingScreen shows. With questions and loading, the
    // pager sits under a ProgressIndicatorDialog. With no questions and not loading, the empty
    // message shows.
    if (state.testQuestions.isEmpty() && state.showProgress) {
        LoadingScreen()
    } else {
        if (state.showProgress) {
            ProgressIndicatorDialog()
        }
        if (state.testQuestions.isEmpty()) {
            EmptyUserMistakesScreen()
        } else {
            QuestionsPager(
                questions = state.testQuestions,
                userAnswers = state.testUserAnswers.value,
                correctAnswers = state.testCorrectAnswers.value,
                explanations = state.testExplanations.value,
                showMediaExplanationButton = true,
                onAnswerClick = { answerID, questionID ->
                    onUiEvent(
                        UserMistakesScreenUiEvent.AnswerClick(
                            questionID = questionID,
                            answerID = answerID,
                        )
                    )
                },
                onMediaExplanationClick = {
                    onUiEvent(UserMistakesScreenUiEvent.MediaExplanationClick(it))
                }
            )
        }
    }
}

@Composable
fun EmptyUserMistakesScreen() {
    // Fills the available space with 16 dp padding and centres the message both ways.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.empty_user_mistakes), textAlign = TextAlign.Center)
    }
}
