/*
 * Exercises the driving section through MainActivity while logged in. It covers instructor
 * filtering by gearbox, the meeting-place map intent, the month calendar with its days and slots,
 * and booking and cancelling slots. Dates are computed at a fixed UTC+3 offset so that day offsets
 * and slot instants agree. selectDay moves the calendar forward month by month, tracking the shown
 * month in shownMonth, before clicking a day. slot reads one slot back from app.stub to check what
 * was stored.
 */
package ru.elvodor.edu.feature

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onSiblings
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.elvodor.edu.MainActivity
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class DrivingTest {
    @get:Rule(order = 0)
    val app = AppRule { saveTokens("student@elvodor.ru", Clock.System.now() + 1.hours) }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Today at UTC+3 rather than in the device zone, so day offsets match the instants that slot
     * builds.
     */
    private val today = LocalDate.now(ZoneOffset.ofHours(3))
    /**
     * Starts at the first day of today's month and is advanced only by selectDay; JUnit creates a
     * new instance for each test, so every test starts from today's month.
     */
    private var shownMonth = today.withDayOfMonth(1)

    private fun openDrivingTab() {
        compose.waitForText("Расписание на май")
        compose.onNodeWithText("Вождение").performClick()
        compose.waitForText("Кузнецов Олег Викторович")
    }

    /** Opens Sidorov's schedule (manual car 1, second by free slots). */
    private fun openSidorovSchedule() {
        openDrivingTab()
        compose.waitForText("Сидоров Пётр Андреевич")
        // The second Расписание button is the one opened; performScrollTo brings it on screen
        // before the click.
        compose.onAllNodesWithText("Расписание")[1].performScrollTo().performClick()
        compose.waitForText(monthName(today))
    }

    /**
     * Standalone Russian month name with its first letter capitalised, matching the form the
     * calendar header is looked up by.
     */
    private fun monthName(date: LocalDate) =
        date.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.forLanguageTag("ru")).replaceFirstChar { it.uppercase() }

    private fun selectDay(offset: Long) {
        val date = today.plusDays(offset)
        // Only moves forward, one month per pass: it clicks the second clickable sibling of the
        // month title, advances shownMonth and waits for the new title.
        while (shownMonth.month != date.month) {
            compose.onNodeWithText(monthName(shownMonth)).onSiblings().filter(hasClickAction())[1].performClick()
            shownMonth = shownMonth.plusMonths(1)
            compose.waitForText(monthName(shownMonth))
        }
        // Days are matched by their number text, so that number must appear only once on the shown
        // month.
        compose.onNodeWithText(date.dayOfMonth.toString()).performScrollTo().performClick()
    }

    private fun slot(carId: Int, offset: Long, hour: Int) = app.stub.slots.single {
        // The instant is the given hour on today plus offset days at UTC+3; single throws unless
        // exactly one slot of that car matches.
        it.carId == carId && it.date == today.plusDays(offset).atTime(hour, 0).toInstant(ZoneOffset.ofHours(3))
    }

    @Test
    fun instructorsAreListedByTransmission() {
        openDrivingTab()
        compose.waitForText("Сидоров Пётр Андреевич")
        // By default the other gearbox's instructor is absent, and choosing АКПП swaps which
        // instructors are listed.
        assertTrue(compose.onAllNodesWithText("Морозова Елена Павловна").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("АКПП").performClick()
        compose.waitForText("Морозова Елена Павловна")
        assertTrue(compose.onAllNodesWithText("Кузнецов Олег Викторович").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun meetingPlaceStartsAMapsIntentWithTheCoordinates() {
        openDrivingTab()
        // The first meeting-place button must start an ACTION_VIEW intent whose data is a geo URI
        // of the coordinates.
        compose.onAllNodesWithText("Место встречи")[0].performClick()
        compose.waitUntil(5_000) {
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null
        }
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:55.9821,37.1802", intent.data.toString())
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // resolves an intent; the second click must then start nothing and leave the test running.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        compose.onAllNodesWithText("Место встречи")[0].performClick()
        compose.waitForIdle()
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
    }

    @Test
    fun scheduleShowsTheMonthsDaysAndADaysSlots() {
        openSidorovSchedule()
        // Today has no slots, so its cell takes no click and no day is selected.
        compose.onNodeWithText(today.dayOfMonth.toString()).performClick()
        compose.waitForText("Выберите дату")
        selectDay(1)
        compose.waitForText("09:00")
        compose.onNodeWithText("11:00").assertExists()
        // Picks the first offset that lands in the next month. On the 29th of a 30-day month,
        // offset 1 stays in the month and 2 is the first to cross, so 2 is used.
        val nextMonthDay = listOf(1L, 2, 3, 5, 8, 12, 16, 23, 30, 37).first { today.plusDays(it).month != today.month }
        selectDay(nextMonthDay)
        compose.waitForText("14:00")
    }

    @Test
    fun bookingAFreeSlotMakesItTheStudents() {
        openSidorovSchedule()
        selectDay(1)
        compose.waitForText("09:00")
        compose.onNodeWithText("09:00").performScrollTo().performClick()
        compose.onNodeWithText("Подтвердить").performClick()
        compose.waitForText("Вы записаны на занятие")
        // Booking must set the slot's status to 1 and its student to 7, the student id stored for
        // this account.
        assertEquals(1, slot(1, 1, 9).status)
        assertEquals(7, slot(1, 1, 9).studentId)
    }

    @Test
    fun cancellingTheStudentsSlotForFreeMakesItVacant() {
        openSidorovSchedule()
        selectDay(2)
        compose.waitForText("11:00")
        compose.onNodeWithText("11:00").performScrollTo().performClick()
        compose.onNodeWithText("Отменить").performClick()
        compose.waitForText("Запись на занятие отменена")
        // A free cancellation must set status 0 and clear the student.
        assertEquals(0, slot(1, 2, 11).status)
        assertNull(slot(1, 2, 11).studentId)
    }

    @Test
    fun cancellingTheStudentsSlotWithPaymentMarksItMissed() {
        openSidorovSchedule()
        selectDay(3)
        compose.waitForText("16:00")
        compose.onNodeWithText("16:00").performScrollTo().performClick()
        compose.onNodeWithText("Отменить с оплатой").performClick()
        // Polls up to 10 seconds for status 4; the student stays on the slot.
        compose.waitUntil(10_000) { slot(1, 3, 16).status == 4 }
        assertEquals(7, slot(1, 3, 16).studentId)
    }
}
