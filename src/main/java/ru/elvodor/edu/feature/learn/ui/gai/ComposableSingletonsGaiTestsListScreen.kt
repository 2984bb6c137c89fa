package ru.elvodor.edu.feature.learn.ui.gai

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.random.Random
import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.feature.learn.model.gai.GaiTestsListScreenUiState

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsGaiTestsListScreenKt {
    // Preview content: twenty results with random match percentages
    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        // Answer checks always return false and events are ignored, so the preview has no
        // behaviour.
        GaiTestsListScreen(
            checkAnswer = remember { { false } },
            onEvent = remember { {} },
            uiState = GaiTestsListScreenUiState(
                buildList {
                    // Twenty entries make the list long enough to show scrolling; id and number
                    // both follow the loop index.
                    for (i in 0 until 20) {
                        add(
                            GaiTestResult(
                                id = i,
                                number = i,
                                matchPercentage = Random.nextFloat(),
                            ),
                        )
                    }
                },
            ),
        )
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = @Composable {
        // Wraps the list content in a Surface so it draws on a themed background.
        Surface(content = ComposableSingletonsGaiTestsListScreenKt.lambda_1)
    }
}
