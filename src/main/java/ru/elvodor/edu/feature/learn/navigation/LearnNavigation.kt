/*
 * Registers the learn feature's screens on a Compose navigation graph, mapping each
 * LearnDestination route to the composable that renders it. Every destination except the player
 * resolves its view model from Koin and passes the shared onNavigate callback as an injection
 * parameter, so the view model can request navigation itself. Every screen except the start screen
 * also receives onShowSnackbar. The player destination uses content defined elsewhere rather than
 * an inline lambda.
 */
package ru.elvodor.edu.feature.learn.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.elvodor.edu.feature.learn.ui.LearnRoute
import ru.elvodor.edu.feature.learn.ui.LearnViewModel
import ru.elvodor.edu.feature.learn.ui.attestation.result.AttestationResultRoute
import ru.elvodor.edu.feature.learn.ui.attestation.result.AttestationResultViewModel
import ru.elvodor.edu.feature.learn.ui.attestation.running.RunningAttestationRoute
import ru.elvodor.edu.feature.learn.ui.attestation.running.RunningAttestationViewModel
import ru.elvodor.edu.feature.learn.ui.attestation.start.StartAttestationRoute
import ru.elvodor.edu.feature.learn.ui.attestation.start.StartAttestationViewModel
import ru.elvodor.edu.feature.learn.ui.gai.GaiTestsListRoute
import ru.elvodor.edu.feature.learn.ui.gai.GaiTestsListViewModel
import ru.elvodor.edu.feature.learn.ui.mistakes.UserMistakesRoute
import ru.elvodor.edu.feature.learn.ui.mistakes.UserMistakesViewModel
import ru.elvodor.edu.feature.learn.ui.topics.TopicRoute
import ru.elvodor.edu.feature.learn.ui.topics.TopicViewModel
import ru.elvodor.edu.feature.learn.ui.topics.list.TopicsListRoute
import ru.elvodor.edu.feature.learn.ui.topics.list.TopicsListViewModel

/**
 * Both callbacks come from the caller and are handed unchanged to each screen or view model that
 * uses them.
 */
internal fun NavGraphBuilder.addLearnDestinations(
    onShowSnackbar: suspend (String) -> Boolean,
    onNavigate: (LearnDestination, NavOptions?) -> Unit,
) {
    composable(route = LearnDestination.Start.route) {
        // koinViewModel scopes the view model to this back-stack entry, so the parametersOf block
        // runs only when the instance is first created. Returning to the route after it was popped
        // builds a fresh view model.
        val viewModel = koinViewModel<LearnViewModel> { parametersOf(onNavigate) }
        // Unlike the other screens, LearnRoute gets no snackbar callback.
        LearnRoute(viewModel)
    }
    composable(route = LearnDestination.TopicsList.route) {
        val viewModel = koinViewModel<TopicsListViewModel> { parametersOf(onNavigate) }
        TopicsListRoute(onShowSnackbar, viewModel)
    }
    composable(route = LearnDestination.Topic.route) {
        val viewModel = koinViewModel<TopicViewModel> {
            parametersOf(onNavigate)
        }
        TopicRoute(onShowSnackbar, viewModel)
    }
    // The player content is passed as a value, so neither callback reaches it here.
    composable(route = LearnDestination.Player.route, content = playerDestinationContent)
    composable(route = LearnDestination.UserMistakes.route) {
        val viewModel = koinViewModel<UserMistakesViewModel> { parametersOf(onNavigate) }
        UserMistakesRoute(onShowSnackbar, viewModel)
    }
    composable(route = LearnDestination.IntermediateAttestation.route) {
        val viewModel = koinViewModel<StartAttestationViewModel> { parametersOf(onNavigate) }
        StartAttestationRoute(onShowSnackbar, viewModel)
    }
    // Intermediate and final attestation use the same view model type and screen and differ only
    // by route. Each back-stack entry still gets its own instance.
    composable(route = LearnDestination.FinalAttestation.route) {
        val viewModel = koinViewModel<StartAttestationViewModel> { parametersOf(onNavigate) }
        StartAttestationRoute(onShowSnackbar, viewModel)
    }
    composable(route = LearnDestination.RunningAttestation.route) {
        val viewModel = koinViewModel<RunningAttestationViewModel> { parametersOf(onNavigate) }
        RunningAttestationRoute(onShowSnackbar, viewModel)
    }
    composable(route = LearnDestination.AttestationResult.route) {
        val viewModel = koinViewModel<AttestationResultViewModel> { parametersOf(onNavigate) }
        AttestationResultRoute(onShowSnackbar, viewModel)
    }
    composable(
        route = LearnDestination.GaiTestsList.route
    ) {
        val viewModel = koinViewModel<GaiTestsListViewModel> { parametersOf(onNavigate) }
        GaiTestsListRoute(onShowSnackbar, viewModel)
    }
    composable(
        route = LearnDestination.GaiTest.route,
    ) {
        // GaiTest also reuses the start-attestation view model and screen, under its own route.
        val viewModel = koinViewModel<StartAttestationViewModel> { parametersOf(onNavigate) }
        StartAttestationRoute(onShowSnackbar, viewModel)
    }
}
