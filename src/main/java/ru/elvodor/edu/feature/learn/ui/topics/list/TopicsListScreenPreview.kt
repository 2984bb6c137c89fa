/*
 * Renders TopicsListScreen for the Compose preview with a fixed list of five topics, so the list
 * layout can be checked without loading data. The snackbar callback always returns false, and
 * topic clicks do nothing.
 */
package ru.elvodor.edu.feature.learn.ui.topics.list

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.feature.learn.model.topics.list.TopicsListScreenUiState

@Preview
@Composable
fun TopicsListScreenPreview() {
    // Surface gives the screen a Material 3 background and content colour, as it would have inside
    // the app theme.
    Surface {
        // The uiState is built inline, so this preview never shows loading or error states.
        TopicsListScreen(
            onShowSnackbar = { false },
            uiState = TopicsListScreenUiState(
                topics = listOf(
                    Topic(
                        1,
                        "Правила обучения в автошколе",
                        1
                    ),
                    Topic(
                        2,
                        "Автоновости",
                        2
                    ),
                    Topic(
                        3,
                        "Тема 1. Общие положения",
                        3
                    ),
                    Topic(
                        4,
                        "Тема 2. Обязанности водителей",
                        4
                    ),
                    Topic(
                        5,
                        "Тема 3. Дорожные знаки Часть 1",
                        5
                    )
                )
            ),
            onTopicClick = { }
        )
    }
}
