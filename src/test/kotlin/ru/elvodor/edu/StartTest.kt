/*
 * Launches the app under Robolectric with different saved-token setups and checks which screen it
 * reaches and what it leaves in stored preferences. The AppRule block receives the running test's
 * name and prepares each case: valid tokens, an expired access token with a live refresh token, or
 * that same pair with the stub reset, plus an offline network for one test. A test with no branch,
 * such as the first one, starts with nothing saved. storedRefreshToken reads the preferences back
 * through the Koin container the app started.
 */
package ru.elvodor.edu

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.testing.AppRule
import ru.elvodor.edu.testing.waitForText
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

private const val EMAIL = "student@elvodor.ru"

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Set only in the expired-token case, from the value saveTokens returns, so that test can tell
     * whether the stored refresh token was replaced.
     */
    private var refreshToken = ""

    /**
     * Order 0 makes this rule wrap the compose rule, so its setup runs before MainActivity is
     * launched.
     */
    @get:Rule(order = 0)
    val app = AppRule { testName ->
        when (testName) {
            "validSavedTokensOpenNewsAndTheBarSwitchesSections", "offlineShowsTheNotConnectedSnackbar" ->
                saveTokens(EMAIL, Clock.System.now() + 1.hours)
            "expiredAccessTokenIsRefreshedBeforeNews" ->
                refreshToken = saveTokens(EMAIL, Clock.System.now() - 1.hours, Clock.System.now() + 24.hours)
            "refusedRefreshOpensLogin" -> {
                // Same expired access token and live refresh token as the previous case; the stub
                // is then reset, and the test expects this refresh to be refused.
                saveTokens(EMAIL, Clock.System.now() - 1.hours, Clock.System.now() + 24.hours)
                stub.reset()
            }
        }
        // Both shadow calls together report no connectivity: one clears the default network's
        // active flag, and the other removes the active NetworkInfo.
        if (testName == "offlineShowsTheNotConnectedSnackbar") {
            val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setDefaultNetworkActive(false)
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * first takes the current stored value of userData, and runBlocking holds the test thread
     * until it arrives.
     */
    private fun storedRefreshToken() = runBlocking {
        GlobalContext.get().get<AppPreferencesDataSource>().userData.first().refreshToken
    }

    @Test
    fun withoutSavedTokensTheLoginScreenOpens() {
        compose.waitForText("Забыли пароль")
    }

    @Test
    fun validSavedTokensOpenNewsAndTheBarSwitchesSections() {
        compose.waitForText("Расписание на май")
        // Items are taken by position in the bottom bar. Each click is checked by waiting for text
        // that only that section shows, and the last click returns to the first section.
        val items = compose.onAllNodesWithTag("ElvodorNavItem")
        items[1].performClick()
        compose.waitForText("Темы")
        items[2].performClick()
        compose.waitForText("Кузнецов Олег Викторович")
        items[3].performClick()
        compose.waitForText("Иванов Иван Иванович")
        items[0].performClick()
        compose.waitForText("Расписание на май")
    }

    @Test
    fun expiredAccessTokenIsRefreshedBeforeNews() {
        compose.waitForText("Расписание на май")
        // The refresh must have stored a new refresh token rather than keeping the one saved
        // before launch.
        assertNotEquals(refreshToken, storedRefreshToken())
    }

    @Test
    fun refusedRefreshOpensLogin() {
        compose.waitForText("Забыли пароль")
        // After the refused refresh, the login screen opens while the stored refresh token stays
        // non-empty.
        assertEquals(true, storedRefreshToken().isNotEmpty())
    }

    @Test
    fun offlineShowsTheNotConnectedSnackbar() {
        compose.waitForText("Нет подключения к интернету")
    }
}
