/*
 * Builds the app's root Compose screen, picking the chrome around navigation from the current
 * destination and the user's login state. The public ElvodorApp watches the offline flag and shows
 * a snackbar that stays up while offline. It creates one remembered back action and one
 * SnackbarHostState and passes both down. The private overload wraps the content in a navigation
 * suite with one item per app section, but only when the current screen asks for navigation.
 * AppContent then draws a Scaffold with the shared snackbar host, an optional top app bar and an
 * AppNavHost whose start section depends on login.
 */
package ru.elvodor.edu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration.Indefinite
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import ru.elvodor.edu.R
import ru.elvodor.edu.UserLoginState
import ru.elvodor.edu.core.designsystem.component.ElvodorBackground
import ru.elvodor.edu.core.designsystem.component.ElvodorNavigationSuiteScaffold
import ru.elvodor.edu.core.designsystem.component.ElvodorNavigationSuiteScope
import ru.elvodor.edu.core.designsystem.component.topappbar.ElvodorCenterAlignedTopAppBar
import ru.elvodor.edu.core.designsystem.component.topappbar.ElvodorTopAppBar
import ru.elvodor.edu.navigation.AppNavHost
import ru.elvodor.edu.navigation.AppScreenDestination
import ru.elvodor.edu.navigation.AppSectionDestination
import ru.elvodor.edu.navigation.TopAppBarType

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ElvodorApp(
    appState: AppState,
    userLoginState: UserLoginState,
    modifier: Modifier = Modifier,
    info: WindowAdaptiveInfo = currentWindowAdaptiveInfo()
) {
    ElvodorBackground(modifier = modifier) {
        // Remembered so the same host survives recomposition; the offline notice and every
        // screen's onShowSnackbar share this one host.
        val snackbarHostState = remember { SnackbarHostState() }

        val isOffline by appState.isOffline.collectAsStateWithLifecycle()

        // If user is not connected to the internet show a snack bar to inform them.
        val notConnectedMessage = stringResource(R.string.not_connected)
        // Keyed on isOffline, so a change cancels the running coroutine; cancelling showSnackbar
        // dismisses the indefinite snackbar, which is how the notice disappears when the
        // connection returns.
        LaunchedEffect(isOffline) {
            if (isOffline) {
                snackbarHostState.showSnackbar(
                    message = notConnectedMessage,
                    duration = Indefinite
                )
            }
        }

        val navController = appState.navController
        // Keyed on navController so the lambda keeps the same identity across recompositions and
        // is rebuilt only if the controller itself changes.
        val navigateBack: () -> Unit = remember(navController) {
            {
                navController.navigateUp()
            }
        }

        ElvodorApp(
            state = appState,
            userLoginState = userLoginState,
            snackbarHostState = snackbarHostState,
            navigateBack = navigateBack,
            info = info
        )
    }
}

@Composable
private fun ElvodorApp(
    state: AppState,
    userLoginState: UserLoginState,
    snackbarHostState: SnackbarHostState,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    info: WindowAdaptiveInfo = currentWindowAdaptiveInfo(),
    destination: NavDestination? = state.currentDestination,
    appScreenDestination: AppScreenDestination? = state.currentAppScreenDestination
) {
    // shouldShowNavigation is null when no screen destination is current; null is handled like
    // false, so the content is drawn without a navigation bar or rail.
    when(appScreenDestination?.shouldShowNavigation) {
        true -> {
            // Rebuilt only when the destination or state changes, so the selected item follows
            // navigation without recreating the lambda on every recomposition.
            val navigationItems: ElvodorNavigationSuiteScope.() -> Unit =
                remember(destination, state) {
                    {
                        state.appSectionsDestinations.forEach { appSectionDestination ->
                            val selected =
                                destination
                                    .isAppSectionDestinationInHierarchy(appSectionDestination)
                            // Clicking an item goes to that section's start destination through
                            // AppState rather than calling the NavController directly.
                            item(
                                selected = selected,
                                onClick = {
                                    state.navigateToAppSectionStartDestination(
                                        appSectionDestination
                                    )
                                },
                                modifier = Modifier.testTag("ElvodorNavItem"),
                                icon = { appSectionDestination.appSectionIcon() },
                                selectedIcon = { appSectionDestination.appSectionSelectedIcon() },
                                label = { appSectionDestination.appSectionLabel() },
                            )
                        }
                    }
                }
            ElvodorNavigationSuiteScaffold(
                navigationItems = navigationItems,
                info = info,
            ) {
                AppContent(
                    state = state,
                    userLoginState = userLoginState,
                    modifier = modifier,
                    snackbarHostState = snackbarHostState,
                    navigateBack = navigateBack
                )
            }
        }
        // The same AppContent is drawn here, only without the surrounding navigation suite.
        false, null -> {
            AppContent(
                state = state,
                userLoginState = userLoginState,
                modifier = modifier,
                snackbarHostState = snackbarHostState,
                navigateBack = navigateBack
            )
        }
    }
}

@Composable
private fun AppContent(
    state: AppState,
    userLoginState: UserLoginState,
    snackbarHostState: SnackbarHostState,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    appScreenDestination: AppScreenDestination? = state.currentAppScreenDestination,
) {
    // Inside the Column, innerPadding is applied and then consumed, so the later systemBars
    // padding adds only the part of the system bar insets the Scaffold padding did not already
    // cover, and nothing is padded twice.
    Scaffold(
        modifier = modifier.semantics {
            // Exposes testTag values such as "ElvodorNavItem" as resource ids, so UI Automator
            // tests can find them.
            testTagsAsResourceId = true
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .windowInsetsPadding(WindowInsets.systemBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the plain TopAppBar receives navigateBack; the centered bar has no navigation
            // click. TopAppBarType.None or a missing destination draws no bar, and the nav host
            // starts directly at the top.
            when (appScreenDestination?.topAppBar) {
                TopAppBarType.TopAppBar -> {
                    ElvodorTopAppBar(
                        titleRes = appScreenDestination.title,
                        onNavigationClick = navigateBack
                    )
                }
                TopAppBarType.CenterAlignedTopAppBar -> {
                    ElvodorCenterAlignedTopAppBar(
                        titleRes = appScreenDestination.title
                    )
                }
                TopAppBarType.None, null -> {}
            }
            // Turns the snackbar result into a Boolean that is true only when the user pressed the
            // snackbar's action. A dismissal or timeout gives false.
            val onShowSnackbarAction: suspend (String) -> Boolean = remember(snackbarHostState) {
                { message ->
                    snackbarHostState.showSnackbar(message = message) == SnackbarResult.ActionPerformed
                }
            }
            // While the state is Loading no nav host is composed, so the area below the bar stays
            // empty. Logged starts at News and NeedLogin starts at Authentication, both on the
            // same AppState.
            when(userLoginState) {
                UserLoginState.Logged -> {
                    AppNavHost(
                        appState = state,
                        startDestination = AppSectionDestination.News,
                        onShowSnackbar = onShowSnackbarAction
                    )
                }
                UserLoginState.NeedLogin -> {
                    AppNavHost(
                        appState = state,
                        startDestination = AppSectionDestination.Authentication,
                        onShowSnackbar = onShowSnackbarAction
                    )
                }
                UserLoginState.Loading -> {}
            }
        }
    }
}

/**
 * Checks the destination and each of its parents for a route containing the section's route as a
 * substring. For example, a section route "news" matches a parent with route "news/article", so
 * the News item is selected. A null destination, or parents without routes, give false.
 */
private fun NavDestination?.isAppSectionDestinationInHierarchy(
    appSectionDestination: AppSectionDestination
) =
    this
        ?.hierarchy
        ?.any {
            it.route?.contains(appSectionDestination.route) ?: false
        }
        ?: false

/**
 * The icon has no content description; the item's text comes from appSectionLabel.
 */
@Composable
private fun AppSectionDestination.appSectionIcon() = Icon(imageVector = unselectedIcon, contentDescription = null)

/**
 * Same as appSectionIcon but uses the section's selectedIcon, which the navigation item shows
 * while selected is true.
 */
@Composable
private fun AppSectionDestination.appSectionSelectedIcon() = Icon(imageVector = selectedIcon, contentDescription = null)

/**
 * The label text is read from the string resource that iconTextId refers to, so it follows the
 * device locale.
 */
@Composable
private fun AppSectionDestination.appSectionLabel() = Text(text = stringResource(iconTextId))
