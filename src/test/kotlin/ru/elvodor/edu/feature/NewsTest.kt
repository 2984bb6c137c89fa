/*
 * Robolectric UI tests of the news feed that start MainActivity against the shared backend stub
 * with a student already signed in. AppRule resets the stub and saves that student's tokens, valid
 * for one hour, before the activity starts. The tests then check three things: day headers run
 * newest first, a card shows its body only after a tap, and pull-to-refresh fetches news that was
 * added to the stub after the first load.
 */
package ru.elvodor.edu.feature

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.datetime.Clock
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.elvodor.edu.MainActivity
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * Order 0 makes AppRule's before() reset the stub and save the tokens before the order 1
     * compose rule launches MainActivity, so the app starts already signed in.
     */
    @get:Rule(order = 0)
    val app = AppRule { saveTokens("student@elvodor.ru", Clock.System.now() + 1.hours) }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Builds the expected header text as "<day> <month>, <weekday>", using Russian month and
     * weekday names from the MMMM and EEEE patterns, for the date that is daysAgo days before
     * today in the device zone.
     */
    private fun header(daysAgo: Long): String {
        val date = LocalDate.now(ZoneId.systemDefault()).minusDays(daysAgo)
        val russian = Locale.forLanguageTag("ru")
        return "${date.dayOfMonth} ${DateTimeFormatter.ofPattern("MMMM", russian).format(date)}, " +
            DateTimeFormatter.ofPattern("EEEE", russian).format(date)
    }

    @Test
    fun feedIsGroupedByDayNewestFirstAndACardExpands() {
        compose.waitForText("Расписание на май")
        // A smaller top bound means higher on screen, so the check below requires today's group to
        // sit above the group from two days earlier.
        val today = compose.onNodeWithText(header(0)).fetchSemanticsNode().boundsInRoot.top
        val twoDaysAgo = compose.onNodeWithText(header(2)).fetchSemanticsNode().boundsInRoot.top
        assertTrue(today < twoDaysAgo)
        // The card's body text must be absent before the tap, which proves the card starts
        // collapsed.
        assertTrue(compose.onAllNodesWithText("Внутренний экзамен по теории пройдёт в пятницу.").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Внутренний экзамен").performClick()
        compose.waitForText("Внутренний экзамен по теории пройдёт в пятницу.")
    }

    @Test
    fun pullToRefreshLoadsNewsAddedAfterTheFirstLoad() {
        compose.waitForText("Расписание на май")
        // addNews only appends to the list the stub serves from GET news, so the new item can
        // appear only after the app sends a new request.
        app.stub.addNews(99, "Изменение расписания", "Занятия переносятся на час позже.", java.time.Instant.now())
        // Swiping from the vertical centre of the root to its bottom edge is the pull-down gesture
        // that triggers the refresh.
        compose.onRoot().performTouchInput { swipeDown(startY = centerY, endY = bottom) }
        compose.waitForText("Изменение расписания")
    }
}
