/*
 * Exercises the network and data layers without UI. It covers how safeNetworkApiCall maps thrown
 * exceptions to NetworkResult values, the JSON round trip of every NetworkAttestationType, and
 * what the authentication repository writes to AppPreferencesDataSource. The last test starts Koin
 * with only dataKoinModule. tearDown stops Koin after every test, because startKoin throws if a
 * container is already running.
 */
package ru.elvodor.edu.core

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import ru.elvodor.edu.core.data.koin.dataKoinModule
import ru.elvodor.edu.core.data.repository.authentication.AuthenticationRepository
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.network.HttpError
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationType
import ru.elvodor.edu.core.network.retrofit.safeNetworkApiCall
import ru.elvodor.edu.testing.Backend

/**
 * The Config line swaps in the plain Application class, so the app's own application class is
 * never created and the test starts the container it needs itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkAndDataRulesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun httpErrorsCarryTheBackendsCodeAndMessageAndFailedConnectionsAreProviderErrors() = runBlocking {
        // The body follows a meta.error envelope; the expected result keeps the HTTP status and
        // also the code and message parsed from that body.
        val body = """{"meta":{"error":{"httpCode":422,"message":"attestation.must-run-first"}}}"""
            .toResponseBody("application/json".toMediaType())
        // Dispatchers.Unconfined runs the block on the calling thread, so runBlocking needs no
        // other thread.
        val httpError = safeNetworkApiCall(Dispatchers.Unconfined) { throw HttpException(Response.error<Unit>(422, body)) }
        assertEquals(NetworkResult.HttpRequestError(422, HttpError(422, "attestation.must-run-first")), httpError)

        // An IOException must become a NetworkProviderError carrying the exception's message, not
        // an HTTP error.
        val refused = safeNetworkApiCall(Dispatchers.Unconfined) { throw IOException("Connection refused") }
        assertEquals(NetworkResult.NetworkProviderError("Connection refused"), refused)
    }

    @Test
    fun attestationTypeSurvivesAJsonRoundTrip() {
        // entries covers every enum value, so a value added later is checked too and must decode
        // back to itself.
        NetworkAttestationType.entries.forEach { type ->
            assertEquals(type, Json.decodeFromString<NetworkAttestationType>(Json.encodeToString(type)))
        }
    }

    @Test
    fun loginStoresTokensAndIdsLogoutClearsThemAndTheCachedProfile() = runBlocking {
        // reset is called first, so this test works from the stub's starting state whatever
        // earlier tests did to it.
        val stub = Backend.stub.apply { reset() }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Context>())
            modules(dataKoinModule)
        }
        val repository = GlobalContext.get().get<AuthenticationRepository>()
        val preferences = GlobalContext.get().get<AppPreferencesDataSource>()

        // A wrong password must come back as an HTTP error with code 401.
        val wrong = repository.login("student@elvodor.ru", "wrong")
        assertEquals(401, (wrong as NetworkResult.HttpRequestError).code)

        repository.login("student@elvodor.ru", "student123")
        val student = (repository.fetchUserProfile() as NetworkResult.Success).value
        val stored = preferences.userData.first()
        // After a good login both tokens are stored, the access token expires in the future, and
        // the refresh token outlives it.
        assertTrue(stored.accessToken.isNotEmpty() && stored.refreshToken.isNotEmpty())
        assertTrue(stored.accessTokenExpiration > Clock.System.now())
        assertTrue(stored.refreshTokenExpiration > stored.accessTokenExpiration)
        assertEquals(10 to 7, stored.userID to stored.studentID)

        // Clearing cached user data must empty the access token and set userID back to zero.
        repository.clearCachedUserData()
        val cleared = preferences.userData.first()
        assertEquals("" to 0, cleared.accessToken to cleared.userID)

        // A second login after clearing stores the second account's student id, 8, so the stored
        // ids follow the last login.
        repository.login("petrova@elvodor.ru", "petrova123")
        val other = (repository.fetchUserProfile() as NetworkResult.Success).value
        assertEquals("Иванов Иван Иванович" to "Петрова Анна Сергеевна", student.fullName to other.fullName)
        assertEquals(8, preferences.userData.first().studentID)
        // Logging in adds no accounts, so the stub still holds exactly two.
        assertEquals(stub.accounts.size, 2)
    }
}
