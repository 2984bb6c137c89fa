package ru.elvodor.edu.testing

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.core.content.FileProvider
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.stub.BackendStub
import ru.elvodor.stub.connectDeviceToInternet
import kotlinx.datetime.Instant

/** One backend stand-in per test JVM; the app's BACKEND_URL setting points at it. */
object Backend {
    val stub: BackendStub by lazy {
        // Starting on first access and setting the property in the same step puts the URL in place
        // before any test reads it; start() with no port binds a free one, so the URL is only
        // known afterwards.
        BackendStub().start().also { System.setProperty("elvodor.backend.url", it.baseUrl + "api/v1/") }
    }
}

/**
 * Runs before MainActivity starts: reseeds the stand-in, then lets the test prepare saved data.
 * Stops Koin afterwards, since the Application starts it again for the next test.
 */
class AppRule(private val beforeLaunch: AppRule.(testName: String) -> Unit = {}) : ExternalResource() {
    val stub: BackendStub get() = Backend.stub
    private var testName = ""

    override fun apply(base: Statement, description: Description): Statement {
        // ExternalResource.before() gets no Description, so the method name is kept here for
        // beforeLaunch.
        testName = description.methodName
        return super.apply(base, description)
    }

    override fun before() {
        // All tests in the JVM share one backend, so it is reseeded to drop the previous test's
        // state.
        stub.reset()
        // FileProvider caches its roots statically, while Robolectric gives every test new app folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        connectDeviceToInternet()
        beforeLaunch(testName)
    }

    override fun after() {
        stopKoin()
    }

    /** Saves tokens and ids of the account as a login would, with the given expiry times. */
    fun saveTokens(email: String, accessExpiresAt: Instant, refreshExpiresAt: Instant? = null): String {
        val account = stub.accounts.first { it.email == email }
        val tokens = stub.issueTokens(account)
        val refreshToken = tokens["refreshToken"].toString().trim('"')
        // Needs Koin already started; GlobalContext.get() throws otherwise.
        val preferences = GlobalContext.get().get<AppPreferencesDataSource>()
        runBlocking {
            preferences.setApiTokens(
                ApiTokens(
                    expiresIn = accessExpiresAt,
                    refreshExpiresIn = refreshExpiresAt ?: Instant.fromEpochSeconds(accessExpiresAt.epochSeconds + 86_400),
                    token = tokens["token"].toString().trim('"'),
                    refreshToken = refreshToken,
                )
            )
            preferences.setUserID(account.id)
            preferences.setStudentID(account.studentId)
        }
        return refreshToken
    }
}

fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) {
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
}
