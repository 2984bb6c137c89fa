/*
 * Covers the learning section through MainActivity while logged in. It checks the five entries on
 * its home screen, a topic that fails to load, theory cards with a zoomable image, video playback
 * across a lifecycle stop, and tests whose answers change the stub's mistake set. openLearn and
 * openTopic are the shared navigation, and back goes through the activity's back dispatcher.
 * Mistakes are read from app.stub.mistakes under key 10.
 */
package ru.elvodor.edu.feature

import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.elvodor.edu.MainActivity
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.model.session.VideoPlaybackSession
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class LearnTest {
    @get:Rule(order = 0)
    val app = AppRule { testName ->
        saveTokens("student@elvodor.ru", Clock.System.now() + 1.hours)
        // Only this test starts with a stored mistake, question 1001; no other test sets one here.
        if (testName == "myMistakesAreListedAndAnsweredAgain") stub.mistakes[10] = linkedSetOf(1001)
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openLearn() {
        compose.waitForText("Расписание на май")
        compose.onAllNodesWithTag("ElvodorNavItem")[1].performClick()
        compose.waitForText("Итоговая аттестация")
    }

    private fun openTopic() {
        openLearn()
        compose.onNodeWithText("Темы").performClick()
        compose.waitForText("Тема 1. Общие положения")
        compose.onNodeWithText("Тема 1. Общие положения").performClick()
        compose.waitForText("Основные понятия")
    }

    /**
     * The back dispatcher is driven from the main thread, so the call is wrapped in runOnUiThread.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun learnHomeShowsFiveSectionsAndEachOpensItsScreen() {
        openLearn()
        val sections = listOf(
            "Темы" to "Тема 2. Обязанности водителей",
            "Мои ошибки" to "Ошибок пока нет",
            "Билеты ГИБДД" to "2",
            "Промежуточная аттестация" to "Начать промежуточную аттестацию",
            "Итоговая аттестация" to "Начать итоговую аттестацию",
        )
        // Each section is opened, checked by one text it shows and left with back, then the home
        // screen is awaited before the next one.
        sections.forEach { (section, content) ->
            compose.onNodeWithText(section).performClick()
            compose.waitForText(content)
            back()
            compose.waitForText("Итоговая аттестация")
        }
    }

    @Test
    fun topicThatFailsToLoadShowsTheErrorInsteadOfASpinner() {
        openLearn()
        compose.onNodeWithText("Темы").performClick()
        compose.waitForText("Тема 1. Общие положения")
        // The topic is removed from the stub after the list has loaded, so the list still offers
        // it but opening it fails. The test expects an error message and no dialog node.
        app.stub.topics.removeIf { it.title == "Тема 1. Общие положения" }
        compose.onNodeWithText("Тема 1. Общие положения").performClick()
        compose.waitForText("Что-то пошло не так")
        compose.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun topicOpensOnItsTheoryCardsAndAnImageOpensZoomed() {
        openTopic()
        compose.onNodeWithText("Основные понятия").performClick()
        compose.waitForText("обустроенная полоса земли", substring = true)
        val noText = SemanticsMatcher("has no text") { it.config.getOrNull(SemanticsProperties.Text) == null }
        // The image is taken to be the widest clickable node without text; matching it again by
        // semantics id makes sure exactly that node is clicked.
        val image = compose.onAllNodes(hasClickAction() and noText).fetchSemanticsNodes().maxBy { it.size.width }
        compose.onNode(SemanticsMatcher("the card's image") { it.id == image.id }).performClick()
        compose.onNode(isDialog()).assertExists()
    }

    @Test
    fun topicVideoOpensThePlayerAndKeepsItsPosition() {
        openTopic()
        compose.onNodeWithText("Видео").performClick()
        compose.waitForText("Видео: общие положения")
        compose.onNodeWithText("Видео: общие положения").performClick()
        // Player comes from the same Koin container the app uses, so the test observes the app's
        // own instance.
        val player = GlobalContext.get().get<Player>()
        val videoUrl = app.stub.baseUrl + "media/topic-1.mp4"
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 100 ms, for up to 10 seconds, until the player has the topic video loaded;
        // the loop simply ends at the deadline and the later checks decide.
        while (player.currentMediaItem?.localConfiguration?.uri?.toString() != videoUrl && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            compose.waitForIdle()
        }
        compose.runOnUiThread { assertTrue(player.playWhenReady) }
        val pauses = mutableListOf<Long>()
        val seeks = mutableListOf<Long>()
        // The listener records each pause position and each seek target; like every player call
        // here, it runs on the UI thread.
        compose.runOnUiThread {
            player.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    if (!playWhenReady) pauses += player.currentPosition
                }

                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += newPosition.positionMs
                }
            })
        }
        // Moving to CREATED stops the activity; the position saved in the session must equal the
        // single recorded pause.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        val session = GlobalContext.get().get<AppSessionHolder>().session as VideoPlaybackSession
        val saved = session.playerPosition.requireValue()
        compose.runOnUiThread { assertEquals(listOf(saved), pauses) }
        // Back in RESUMED, the same video must still be loaded, exactly one seek to the saved
        // position must have happened, and playback must resume.
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        compose.runOnUiThread {
            assertEquals(videoUrl, player.currentMediaItem?.localConfiguration?.uri?.toString())
            assertEquals(listOf(saved), seeks)
            assertTrue(player.playWhenReady)
            // The fullscreen button must set FLAG_FULLSCREEN on the window, and back must clear it
            // again while staying on the video list.
            compose.activity.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)!!.performClick()
        }
        compose.waitUntil(5_000) { compose.activity.window.attributes.flags and FLAG_FULLSCREEN != 0 }
        back()
        compose.waitForText("Видео: общие положения")
        assertEquals(0, compose.activity.window.attributes.flags and FLAG_FULLSCREEN)
    }

    @Test
    fun topicTestChecksAnAnswerAndAWrongOneBecomesAMistake() {
        openTopic()
        compose.onNodeWithText("Тест").performClick()
        compose.waitForText("Что называется дорогой?")
        compose.onNodeWithText("Любая тропинка").performClick()
        compose.waitForText("Правильный ответ: 1")
        compose.onNodeWithText("Дорога — обустроенная или приспособленная полоса земли.").assertExists()
        // A wrong answer must add question 1001 to the mistakes under key 10.
        assertEquals(setOf(1001), app.stub.mistakes[10])
    }

    @Test
    fun myMistakesAreListedAndAnsweredAgain() {
        openLearn()
        compose.onNodeWithText("Мои ошибки").performClick()
        compose.waitForText("Что называется дорогой?")
        compose.onNodeWithText("Обустроенная полоса земли").performClick()
        // Answering the stored mistake correctly must empty the set, and no correct-answer hint is
        // shown afterwards.
        compose.waitUntil(10_000) { app.stub.mistakes[10]!!.isEmpty() }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Правильный ответ", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
