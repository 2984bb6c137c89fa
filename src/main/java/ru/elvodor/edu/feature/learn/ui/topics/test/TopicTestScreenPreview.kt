/*
 * Compose preview of TopicTestScreen inside MaterialTheme and Surface. It is fed one sample
 * question with three answers and a single image media file. No answers are chosen, no correct
 * answers are known and no explanations are given, so only the question's initial look is shown.
 */
package ru.elvodor.edu.feature.learn.ui.topics.test

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.elvodor.edu.core.model.data.common.MediaFile
import ru.elvodor.edu.core.model.data.common.MediaFileType
import ru.elvodor.edu.core.model.data.common.MediaFileVariant
import ru.elvodor.edu.core.model.data.tests.TestAnswer
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers

@Preview
@Composable
private fun TopicTestScreenPreview() {
    MaterialTheme {
        Surface {
            // Empty maps for user answers, correct answers and explanations mean no question has
            // any of them. The answer and second callbacks are no-ops, so interacting in the
            // preview changes nothing.
            TopicTestScreen(
                listOf(
                    TestQuestion(
                        2,
                        listOf(
                            TestAnswer(4, "Запрещена."),
                            TestAnswer(5, "Разрешена."),
                            TestAnswer(6, "Разрешена без заезда на тротуар."),
                        ),
                        MediaFile(
                            1,
                            MediaFileType.IMAGE,
                            listOf(
                                MediaFileVariant(
                                    "https://media.example/uploads/st-web2.0-media/74f414f0-b57f-11ec-849c-f55937fcc5a4.jpg"
                                )
                            )
                        ),
                        "Разрешена ли Вам остановка в этом месте?",
                        order = 1,
                        testID = 1,
                    )
                ),
                TestUserAnswers(emptyMap()),
                TestCorrectAnswers(emptyMap()),
                TestExplanations(emptyMap()),
                0,
                { questionID: Int, answerID: Int -> },
                {},
            )
        }
    }
}
