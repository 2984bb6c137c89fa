/*
 * Robolectric UI tests of the profile screen, run against the backend stub with a student signed
 * in before MainActivity starts. openProfile waits for the home screen and then opens the profile
 * tab. nextStartedActivity and answerWithImage poll the activity's Robolectric shadow for intents
 * the app starts, and answerWithImage also feeds a result back to the app. avatarUploadedAndShown
 * polls the stub's upload and served-media records. The tests cover the avatar from the gallery
 * and from the camera, driving lessons shown in Moscow time and one being cancelled, intents from
 * the about screen and support, and logout followed by login as a second account.
 */
package ru.elvodor.edu.feature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.elvodor.edu.MainActivity
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText
import ru.elvodor.stub.placeholderPng
import java.io.File
import java.time.ZoneOffset
import java.util.TimeZone
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0)
    val app = AppRule { saveTokens("student@elvodor.ru", Clock.System.now() + 1.hours) }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * "Расписание на май" signals that the home screen has loaded, so the Профиль tab is tapped
     * only then; the full name comes from the stub's profile response.
     */
    private fun openProfile() {
        compose.waitForText("Расписание на май")
        compose.onNodeWithText("Профиль").performClick()
        compose.waitForText("Иванов Иван Иванович")
    }

    /**
     * peekNextStartedActivity leaves the intent queued while polling for up to 5 s, and
     * nextStartedActivity then removes it, so each call returns the next intent the app started.
     */
    private fun nextStartedActivity(): Intent {
        compose.waitUntil(5_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        return shadowOf(compose.activity).nextStartedActivity
    }

    /**
     * Waits for a startActivityForResult request and returns RESULT_OK to the app with the intent
     * that take builds from the request; take returns null for the camera, which writes its image
     * to the request's output URI instead.
     */
    private fun answerWithImage(take: (Intent) -> Intent?) {
        compose.waitUntil(5_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, take(request.intent))
    }

    /**
     * Counts cover the whole test, because AppRule clears uploads before each test. The second
     * wait passes once the avatar URL of account 10 ends with a /media/ path the stub has served,
     * meaning the app fetched the new image. The final assertion then checks that the count still
     * equals uploads after that wait.
     */
    private fun avatarUploadedAndShown(uploads: Int) {
        compose.waitUntil(15_000) { app.stub.uploads.size == uploads }
        compose.waitUntil(15_000) {
            app.stub.accounts.first { it.id == 10 }.avatarUrl?.let { url -> app.stub.servedMedia.any { url.endsWith(it) } } == true
        }
        assertEquals(uploads, app.stub.uploads.size)
    }

    @Test
    fun profileShowsTheStudentAndItsSections() {
        openProfile()
        compose.onNodeWithText("student@elvodor.ru").assertExists()
        compose.onNodeWithText("Мои занятия по вождению").assertExists()
        compose.onNodeWithText("О приложении").assertExists()
    }

    @Test
    fun avatarChangesFromTheGalleryAndFromTheCamera() {
        openProfile()
        compose.onNodeWithTag("ProfileAvatar").performClick()
        compose.waitForText("Выбрать из галереи")
        compose.onNodeWithText("Выбрать из галереи").performClick()
        // The stub's placeholderPng colours each image from a CRC of its name, so the "picked" and
        // "camera" images have different bytes.
        val picked = File.createTempFile("picked", ".png").apply { writeBytes(placeholderPng("picked")) }
        answerWithImage { Intent().setData(Uri.fromFile(picked)) }
        avatarUploadedAndShown(uploads = 1)

        compose.onNodeWithTag("ProfileAvatar").performClick()
        compose.waitForText("Сделать снимок")
        compose.onNodeWithText("Сделать снимок").performClick()
        answerWithImage { request ->
            val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            compose.activity.contentResolver.openOutputStream(output)!!.use { it.write(placeholderPng("camera")) }
            null
        }
        avatarUploadedAndShown(uploads = 2)
        // The stub stores the file part that it cuts out of the multipart body, so this checks
        // that the camera bytes reached it unchanged.
        assertTrue(app.stub.uploads.values.any { it.contentEquals(placeholderPng("camera")) })
    }

    @Test
    fun drivingLessonsAreListedInMoscowTimeAndOneIsCancelled() {
        // Setting the default zone to UTC checks that the app shows the stub's slots in Moscow
        // time rather than device time; the finally block restores the zone so later tests keep
        // their own.
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            openProfile()
            compose.onNodeWithText("Мои занятия по вождению").performClick()
            compose.waitForText("Hyundai Solaris AT")
            compose.onAllNodesWithText("Lada Vesta").assertCountEquals(2)
            compose.onNodeWithText("Подтверждено", substring = true).assertExists()
            // The expected text formats this seeded slot's date at offset +3, matching the stub,
            // which seeds slot times at that offset.
            val past = app.stub.slots.first { it.studentId == 7 && it.status == 3 }
            compose.onNodeWithText("${past.date.atOffset(ZoneOffset.ofHours(3)).toLocalDate()} 09:00 — Отмечено").assertExists()
            // This is the stub's live Slot object, so its status can still be read after the
            // cancel; the stub's PATCH with status 0 sets status 0 and clears studentId. The first
            // "Записан" node tapped below is expected to be this earliest slot.
            val booked = app.stub.slots.filter { it.studentId == 7 && it.carId == 1 && it.status == 1 }.minBy { it.date }
            compose.onAllNodesWithText("Записан", substring = true, useUnmergedTree = true)[0].performClick()
            compose.onNodeWithText("Отменить").performClick()
            compose.waitForText("Запись на занятие отменена")
            assertEquals(0, booked.status)
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun aboutAppShowsTheVersionAndStartsMailAndDialIntents() {
        openProfile()
        compose.onNodeWithText("О приложении").performClick()
        compose.waitForText("Версия 1.0")
        compose.onNodeWithText("Элводор").assertExists()
        compose.onNodeWithText("info@elvodor.ru").performClick()
        // The first tap on the e-mail address must start a SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, nextStartedActivity().action)
        compose.onNodeWithText("+7 (495) 000-00-01").performClick()
        val dial = nextStartedActivity()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI holds only "+" and the digits, without the spaces, brackets and dashes
        // shown on screen.
        assertEquals("tel:+74950000001", dial.data.toString())
        // With checkActivities(true), Robolectric throws when no activity resolves an intent. The
        // test expects the next two taps neither to crash nor to record any started activity.
        shadowOf(compose.activity.application).checkActivities(true)
        compose.onNodeWithText("info@elvodor.ru").performClick()
        compose.onNodeWithText("+7 (495) 000-00-02").performClick()
        compose.waitForIdle()
        assertEquals(null, shadowOf(compose.activity).nextStartedActivity)
    }

    @Test
    fun contactSupportStartsAMailIntentEachTime() {
        openProfile()
        // Two rounds check that a second tap starts a new mail intent as well.
        repeat(2) {
            compose.onNodeWithText("Написать в поддержку").performClick()
            val mail = nextStartedActivity()
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:support@elvodor.ru", mail.data.toString())
        }
    }

    @Test
    fun logoutReturnsToLoginAndAnotherAccountSeesItsOwnProfile() {
        openProfile()
        // Signs out, signs in as a second seeded account, and requires that account's own full
        // name, so the first account's profile must not be shown.
        compose.onNodeWithText("Выйти из аккаунта").performClick()
        compose.waitForText("Забыли пароль")
        // Combining hasSetTextAction with hasText picks the editable field that carries the label,
        // not a plain text node with the same words.
        compose.onNode(hasSetTextAction() and hasText("Логин")).performTextInput("petrova@elvodor.ru")
        compose.onNode(hasSetTextAction() and hasText("Пароль")).performTextInput("petrova123")
        compose.onNodeWithText("вход").performClick()
        compose.waitForText("Расписание на май")
        compose.onNodeWithText("Профиль").performClick()
        compose.waitForText("Петрова Анна Сергеевна")
    }
}
