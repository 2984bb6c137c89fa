/*
 * Checks the flows reachable before login through MainActivity: logging in, the wrong-password
 * error, password recovery for known and unknown emails, and registration. Each is verified on
 * screen and in app.stub or the stored preferences. AppRule gets no setup block here, so every
 * test begins on the login screen. type finds a field by the label it shows and types into it.
 * logIn waits for the login screen first, because the fields do not exist until it appears.
 */
package ru.elvodor.edu.feature

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.elvodor.edu.MainActivity
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A node matches only if it accepts text input and shows the label; scroll first brings fields
     * lower in the registration form into view.
     */
    private fun type(label: String, text: String, scroll: Boolean = false) =
        compose.onNode(hasSetTextAction() and hasText(label)).apply { if (scroll) performScrollTo() }.performTextInput(text)

    private fun logIn(email: String, password: String) {
        compose.waitForText("Забыли пароль")
        type("Логин", email)
        type("Пароль", password)
        compose.onNodeWithText("вход").performClick()
    }

    @Test
    fun loginWithTheSeededAccountOpensNewsAndStoresTokens() {
        // The email has surrounding spaces and mixed case, and the login is still expected to
        // succeed.
        logIn(" Student@Elvodor.ru ", "student123")
        compose.waitForText("Расписание на май")
        val userData = runBlocking { GlobalContext.get().get<AppPreferencesDataSource>().userData.first() }
        assertTrue(userData.accessToken.isNotEmpty())
        // The stored ids must be those of the seeded account, the same 10 and 7 the data-layer
        // test expects.
        assertEquals(10, userData.userID)
        assertEquals(7, userData.studentID)
    }

    @Test
    fun wrongPasswordShowsTheCredentialsError() {
        logIn("student@elvodor.ru", "wrong")
        compose.waitForText("Проверьте корректность введенных данных")
    }

    @Test
    fun passwordRecoveryOfAKnownEmailShowsTheSuccessDialog() {
        compose.waitForText("Забыли пароль")
        compose.onNodeWithText("Забыли пароль").performClick()
        compose.waitForText("Отправить")
        type("Электронная почта", "student@elvodor.ru")
        compose.onNodeWithText("Отправить").performClick()
        compose.waitForText("Пароль восстановлен")
        // The stub must have received exactly one recovery request, for the typed email.
        assertEquals(listOf("student@elvodor.ru"), app.stub.passwordRecoveries)
        compose.onNodeWithText("OK").performClick()
        // After OK, the test waits up to 5 seconds for the dialog text to disappear.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Пароль восстановлен")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun passwordRecoveryOfAnUnknownEmailShowsTheErrorEachTime() {
        compose.waitForText("Забыли пароль")
        compose.onNodeWithText("Забыли пароль").performClick()
        compose.waitForText("Отправить")
        type("Электронная почта", "nobody@elvodor.ru")
        // Sending twice checks that the error appears for each attempt. Waiting up to 15 seconds
        // for the message to vanish between attempts makes the second match a new message.
        repeat(2) {
            compose.onNodeWithText("Отправить").performClick()
            compose.waitForText("Что-то пошло не так")
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Что-то пошло не так")).fetchSemanticsNodes().isEmpty() }
        }
        // Unknown emails must not be recorded as recoveries.
        assertTrue(app.stub.passwordRecoveries.isEmpty())
    }

    @Test
    fun registrationListsOpenGroupsAndSendsTheForm() {
        compose.waitForText("Регистрация")
        compose.onNodeWithText("Регистрация").performClick()
        // The group name is awaited before typing, so the form has finished loading its groups.
        compose.waitForText("Группа 12 (вечерняя)")
        type("Имя", "Мария", scroll = true)
        type("Фамилия", "Смирнова", scroll = true)
        type("Отчество", "Олеговна", scroll = true)
        type("Электронная почта", "smirnova@elvodor.ru", scroll = true)
        type("Мобильный телефон", "9161234567", scroll = true)
        // The ten typed digits must be shown through the phone mask.
        compose.onNodeWithText("+7 (916) 123-45-67").assertExists()
        compose.onNodeWithText("Автоматическая коробка").performScrollTo().performClick()
        compose.onNodeWithText("Я согласен на обработку персональных данных").performScrollTo().performClick()
        compose.onNodeWithText("Подать заявку").performScrollTo().performClick()
        compose.waitForText("Заявка принята")
        // single fails unless exactly one stub account has the new email. Its full name must be
        // surname first, and it must carry group 1 and transmission 1 for the chosen group and the
        // automatic gearbox.
        val account = app.stub.accounts.single { it.email == "smirnova@elvodor.ru" }
        assertEquals("Смирнова Мария Олеговна", account.fullName)
        assertEquals(1, account.groupId)
        assertEquals(1, account.transmission)
    }
}
