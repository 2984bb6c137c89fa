/*
 * Holds app-wide UI state around a navigation host. Network and time-zone monitor flows become
 * StateFlows shared in the given coroutine scope. The composable getters read the
 * NavHostController's back stack on each recomposition and map the current route to an
 * AppScreenDestination. navigateToAppSectionStartDestination switches sections by popping to the
 * graph's start destination while saving and restoring each section's stack.
 */
package ru.elvodor.edu.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import androidx.tracing.trace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.TimeZone

import ru.elvodor.edu.core.data.monitor.NetworkMonitor
import ru.elvodor.edu.core.data.monitor.TimeZoneMonitor
import ru.elvodor.edu.feature.authentication.navigation.AuthenticationDestination
import ru.elvodor.edu.feature.driving.navigation.DrivingDestination
import ru.elvodor.edu.feature.learn.navigation.LearnDestination
import ru.elvodor.edu.feature.news.navigation.NewsDestination
import ru.elvodor.edu.feature.profile.navigation.ProfileDestination
import ru.elvodor.edu.navigation.AppScreenDestination
import ru.elvodor.edu.navigation.AppSectionDestination

@Stable
class AppState(
    val navController: NavHostController,
    coroutineScope: CoroutineScope,
    networkMonitor: NetworkMonitor,
    timeZoneMonitor: TimeZoneMonitor,
) {

    /**
     * Inverts isOnline; WhileSubscribed(5000) keeps the upstream running for five seconds after
     * the last collector leaves, so a brief gap such as a configuration change does not restart
     * monitoring, and false means "assumed online" until the first emission.
     */
    val isOffline: StateFlow<Boolean> = networkMonitor.isOnline
        .map { !it }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false,
        )

    /**
     * Список разделов приложения.
     */
    val appSectionsDestinations: List<AppSectionDestination> =
        listOf(
            AppSectionDestination.News,
            AppSectionDestination.Learn,
            AppSectionDestination.Driving,
            AppSectionDestination.Profile,
        )

    /**
     * Until the monitor emits, the system default time zone is used, with the same five-second
     * stop delay as isOffline.
     */
    val currentTimeZone: StateFlow<TimeZone> = timeZoneMonitor.currentTimeZone
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5000),
            TimeZone.currentSystemDefault(),
        )

    /**
     * Текущий destination из back stack.
     */
    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    /**
     * Возвращает AppScreenDestination, соответствующий текущему маршруту, или null.
     */
    val currentAppScreenDestination: AppScreenDestination?
        @Composable get() = when (currentDestination?.route) {
            // Routes are compared as plain strings in the listed order; a route not listed here,
            // or a null route when the back stack is empty, yields null.
            AppScreenDestination.Authentication.route -> AppScreenDestination.Authentication
            AppScreenDestination.Registration.route -> AppScreenDestination.Registration
            AppScreenDestination.PasswordRecovery.route ->
                AppScreenDestination.PasswordRecovery
            AppScreenDestination.News.route -> AppScreenDestination.News
            AppScreenDestination.Learn.route -> AppScreenDestination.Learn
            AppScreenDestination.TopicList.route -> AppScreenDestination.TopicList
            AppScreenDestination.Topic.route -> AppScreenDestination.Topic
            AppScreenDestination.Player.route -> AppScreenDestination.Player
            AppScreenDestination.UserMistakes.route -> AppScreenDestination.UserMistakes
            AppScreenDestination.RunningAttestation.route ->
                AppScreenDestination.RunningAttestation
            AppScreenDestination.AttestationResult.route ->
                AppScreenDestination.AttestationResult
            AppScreenDestination.IntermediateAttestation.route ->
                AppScreenDestination.IntermediateAttestation
            AppScreenDestination.FinalAttestation.route ->
                AppScreenDestination.FinalAttestation
            AppScreenDestination.GaiTestsList.route -> AppScreenDestination.GaiTestsList
            AppScreenDestination.GaiTest.route -> AppScreenDestination.GaiTest
            AppScreenDestination.Profile.route -> AppScreenDestination.Profile
            AppScreenDestination.Driving.route -> AppScreenDestination.Driving
            AppScreenDestination.DrivingSchedule.route -> AppScreenDestination.DrivingSchedule
            else -> null
        }

    /**
     * Called when a section tab is chosen; the options are rebuilt on each call because they read
     * the current graph's start destination.
     */
    fun navigateToAppSectionStartDestination(destination: AppSectionDestination) {
        // Wraps the navigation in a named trace section, e.g. "Navigation: News", visible in
        // system traces.
        trace("Navigation: ${destination::class.simpleName}") {
            val appSectionNavOptions = navOptions {
                // Pops everything above the graph's start destination, and saveState keeps the
                // popped entries' state so the section left behind can be restored later.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                // Reselecting the section already on top does not push a second copy of its start
                // screen.
                launchSingleTop = true
                // Restores any stack previously saved for the target section instead of starting
                // it fresh.
                restoreState = true
            }

            // Example: choosing Learn while inside News pops News' entries (saving them), then
            // navigates to LearnDestination.Start.route and restores Learn's earlier stack if one
            // was saved.
            when (destination) {
                // Authentication is absent from appSectionsDestinations but still needs a branch,
                // since the `when` over the sealed class must cover every object.
                AppSectionDestination.Authentication ->
                    navController.navigate(AuthenticationDestination.Start.route, appSectionNavOptions)
                AppSectionDestination.News ->
                    navController.navigate(NewsDestination.Start.route, appSectionNavOptions)
                AppSectionDestination.Learn ->
                    navController.navigate(LearnDestination.Start.route, appSectionNavOptions)
                AppSectionDestination.Profile ->
                    navController.navigate(ProfileDestination.Start.route, appSectionNavOptions)
                AppSectionDestination.Driving ->
                    navController.navigate(DrivingDestination.Start.route, appSectionNavOptions)
            }
        }
    }
}
