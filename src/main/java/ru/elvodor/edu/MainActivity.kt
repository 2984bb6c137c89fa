/*
 * Hosts the app's single Compose tree and keeps the system splash screen up while the view model's
 * state is still Loading. The same uiState is read two ways: the splash condition polls its
 * current value, and the composition collects it. While Loading, ElvodorApp receives
 * UserLoginState.Loading; a Success state is unwrapped to its own login state. The injected
 * network and time-zone monitors go into an AppState that is rebuilt only when the nav controller
 * or coroutine scope changes.
 */
package ru.elvodor.edu

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.elvodor.edu.core.data.monitor.NetworkMonitor
import ru.elvodor.edu.core.data.monitor.TimeZoneMonitor
import ru.elvodor.edu.core.designsystem.theme.ElvodorTheme
import ru.elvodor.edu.ui.AppState
import ru.elvodor.edu.ui.ElvodorApp

/**
 * Единственная activity приложения: держит заставку, пока решается, нужен ли вход, и показывает
 * [ElvodorApp].
 */
class MainActivity : ComponentActivity() {

    private val viewModel: MainActivityViewModel by viewModel()
    private val networkMonitor: NetworkMonitor by inject()
    private val timeZoneMonitor: TimeZoneMonitor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Reads .value directly rather than collecting, because the splash library calls this
        // condition outside Compose each time it decides whether to keep the splash shown.
        splashScreen.setKeepOnScreenCondition { viewModel.uiState.value is MainActivityUiState.Loading }
        enableEdgeToEdge()

        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val navController = rememberNavController()
            val coroutineScope = rememberCoroutineScope()
            // Keyed on both objects, so AppState is built again only when one of them changes and
            // not on every recomposition.
            val appState = remember(navController, coroutineScope) {
                AppState(navController, coroutineScope, networkMonitor, timeZoneMonitor)
            }
            val userLoginState = when (val state = uiState) {
                MainActivityUiState.Loading -> UserLoginState.Loading
                is MainActivityUiState.Success -> state.userLoginState
            }
            ElvodorTheme {
                ElvodorApp(appState, userLoginState)
            }
        }
    }
}
