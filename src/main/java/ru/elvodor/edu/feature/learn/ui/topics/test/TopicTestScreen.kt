/*
 * Shows one topic's test. An empty question list gets a centered placeholder text. Otherwise the
 * questions go to QuestionsPager together with the unwrapped user answers, correct answers and
 * explanations, with the media explanation button enabled.
 */
package ru.elvodor.edu.feature.learn.ui.topics.test

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers
import ru.elvodor.edu.feature.learn.ui.components.QuestionsPager

/**
 * Тест темы; onAnswerClick получает (id ответа, id вопроса), как их передаёт QuestionsPager.
 */
@Composable
fun TopicTestScreen(
    questions: List<TestQuestion>,
    userAnswers: TestUserAnswers,
    correctAnswers: TestCorrectAnswers,
    explanations: TestExplanations,
    lastAnsweredQuestion: Int,
    onAnswerClick: (Int, Int) -> Unit,
    onMediaExplanationClick: (String) -> Unit,
) {
    // Checked first, so QuestionsPager never receives an empty list.
    if (questions.isEmpty()) {
        EmptyTopicTestScreen()
    } else {
        // initialPage starts at lastAnsweredQuestion, clamped below at zero. For example, -1 opens
        // page 0 and 4 opens page 4.
        QuestionsPager(
            questions = questions,
            userAnswers = userAnswers.value,
            correctAnswers = correctAnswers.value,
            explanations = explanations.value,
            onAnswerClick = onAnswerClick,
            initialPage = lastAnsweredQuestion.coerceAtLeast(0),
            showMediaExplanationButton = true,
            onMediaExplanationClick = onMediaExplanationClick,
        )
    }
}

/**
 * Centered message shown in place of the pager when the topic has no questions.
 */
@Composable
fun EmptyTopicTestScreen() {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.empty_topic_test))
    }
}
