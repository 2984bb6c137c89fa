/*
 * Runs intermediate attestations, final attestations and tickets end to end through MainActivity,
 * checking both the screen and what app.stub recorded. Each test starts logged in, switches to the
 * second bottom-bar section and opens one entry there. answer selects a page, picks a right or
 * wrong option from the stub's own question data, and waits until the stub has stored that answer,
 * so the next step sees the stored state. Runs and ticket results are read from stub maps keyed by
 * a pair whose first element is 10.
 */
package ru.elvodor.edu.feature

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.elvodor.edu.MainActivity
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText
import ru.elvodor.stub.AttestationRun
import ru.elvodor.stub.Question
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class AttestationTest {
    @get:Rule(order = 0)
    val app = AppRule { saveTokens("student@elvodor.ru", Clock.System.now() + 1.hours) }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Searches the questions of all the stub's topics; first throws if no question has that id.
     */
    private fun question(id: Int): Question = app.stub.topics.flatMap { it.questions }.first { it.id == id }

    private fun openLearnSection(section: String) {
        compose.waitForText("Расписание на май")
        compose.onAllNodesWithTag("ElvodorNavItem")[1].performClick()
        compose.waitForText(section)
        compose.onNodeWithText(section).performClick()
    }

    /** Answers the question on the given page (1-based) of the running attestation. */
    private fun answer(page: Int, questionId: Int, right: Boolean) {
        // Pages are chosen by clicking their 1-based number; waitForIdle lets the page settle
        // before the answer text is looked up.
        compose.onNodeWithText(page.toString()).performClick()
        val question = question(questionId)
        compose.waitForText(question.content)
        compose.waitForIdle()
        // Picks the first option whose correct flag equals right, so right = false needs the
        // question to have at least one wrong option.
        compose.onNodeWithText(question.answers.first { it.correct == right }.content).performClick()
        // Waits up to 10 seconds until some stub run lists the question among its answers, so each
        // answer is stored before the next page is opened.
        compose.waitUntil(10_000) { app.stub.runs.values.any { questionId in it.answers } }
    }

    /** The pager shows one tab for each question of the stand-in's run (the bottom bar's items are tabs too). */
    private fun assertOneTabPerQuestion(run: AttestationRun) = compose
        .onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and !hasTestTag("ElvodorNavItem"))
        .assertCountEquals(run.questions.size)

    @Test
    fun intermediateAttestationRunsAddsExtraQuestionsResumesAndShowsResults() {
        openLearnSection("Промежуточная аттестация")
        compose.waitForText("Чтобы начать, нажмите «Начать промежуточную аттестацию»", substring = true)
        compose.onNodeWithText("Начать промежуточную аттестацию").performClick()
        // The timer is matched only by its minutes prefix, 19, so seconds do not matter.
        compose.waitForText("До конца аттестации: 19:", substring = true)
        val run = app.stub.runs[10 to 1]!!
        answer(1, run.questions[0].first, right = false)
        // After one wrong answer, the test expects a page numbered 4 and a timer now showing 24
        // minutes: the extra question and time the test name refers to.
        compose.waitForText("4")
        compose.waitForText("До конца аттестации: 24:", substring = true)
        assertOneTabPerQuestion(run)

        // The test leaves with back and reopens the section; assertSame then checks that the stub
        // kept the identical run object rather than starting a new one.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Итоговая аттестация")
        compose.onNodeWithText("Промежуточная аттестация").performClick()
        compose.waitForText("До конца аттестации: 24:", substring = true)
        assertSame(run, app.stub.runs[10 to 1])
        assertOneTabPerQuestion(run)

        (2..4).forEach { page -> answer(page, run.questions[page - 1].first, right = true) }
        // With pages 2 to 4 answered correctly in page order, the run must end as passed.
        compose.waitForText("Аттестация пройдена")
        compose.onNodeWithText("К результатам").performClick()
        compose.waitForText("Правильный ответ", substring = true)
        compose.onNodeWithText("4").assertExists()
        // Once the results are shown, the stub no longer holds this run.
        assertFalse(app.stub.runs.containsKey(10 to 1))
    }

    @Test
    fun finalAttestationFailsOnTooManyMistakesAndExits() {
        openLearnSection("Итоговая аттестация")
        compose.waitForText("Начать итоговую аттестацию")
        compose.onNodeWithText("Начать итоговую аттестацию").performClick()
        compose.waitForText("До конца аттестации:", substring = true)
        val run = app.stub.runs[10 to 5]!!
        // The final run must hold four questions, and two wrong answers are enough to end it as
        // failed.
        assertEquals(4, run.questions.size)
        answer(1, run.questions[0].first, right = false)
        answer(2, run.questions[1].first, right = false)
        compose.waitForText("Аттестация не пройдена")
        compose.onNodeWithText("Выйти").performClick()
        compose.waitForText("Итоговая аттестация")
        assertFalse(app.stub.runs.containsKey(10 to 5))
    }

    @Test
    fun gaiTicketRunsLikeAnAttestationAndKeepsItsResult() {
        openLearnSection("Билеты ГИБДД")
        // Waiting for 2 makes sure the ticket list is shown before ticket 1 is opened.
        compose.waitForText("2")
        compose.onNodeWithText("1").performClick()
        compose.waitForText("Доля верных ответов в прошлый раз: 0", substring = true)
        compose.onNodeWithText("Начать тестирование").performClick()
        compose.waitForText("До конца аттестации:", substring = true)
        // The question ids are fixed for pages 1 to 3 of this ticket, and question looks each one
        // up in the stub's topics.
        listOf(1001, 2001, 1003).forEachIndexed { index, id -> answer(index + 1, id, right = true) }
        compose.waitForText("Аттестация пройдена")
        val result = app.stub.gaiResults[10 to 1]
        assertNotNull(result)
        // With every answer right, the stored percent is exactly 1.0, which the reopened ticket
        // then shows as its previous share.
        assertEquals(1.0, result!!.percent, 0.0)
        compose.onNodeWithText("Выйти").performClick()
        compose.waitForText("Билеты ГИБДД")
        compose.onNodeWithText("Билеты ГИБДД").performClick()
        compose.waitForText("2")
        compose.onNodeWithText("1").performClick()
        compose.waitForText("Доля верных ответов в прошлый раз: 1", substring = true)
    }
}
