/*
 * Shows the learning hub as five clickable section cards laid out two per row. LearnRoute only
 * connects the screen to LearnViewModel.onUiEvent. Each card sends its own LearnScreenUiEvent, so
 * what happens on a tap is decided outside this screen.
 */
package ru.elvodor.edu.feature.learn.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.feature.learn.R
import ru.elvodor.edu.feature.learn.model.LearnScreenUiEvent

@Composable
fun LearnRoute(viewModel: LearnViewModel) {
    LearnScreen(onUiEvent = viewModel::onUiEvent)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LearnScreen(onUiEvent: (LearnScreenUiEvent) -> Unit) {
    // With at most two items per row and every card weighted 1, the five cards fill rows of two,
    // two and one. The fifth card sits alone and stretches over its whole row.
    FlowRow(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2,
    ) {
        // Titles are resolved here because stringResource needs composition; the lambdas only emit
        // events.
        SectionCard(stringResource(R.string.topics), AppIcons.Topics, { onUiEvent(LearnScreenUiEvent.TopicsClicked) })
        SectionCard(stringResource(R.string.mistakes_tab), AppIcons.Mistakes, { onUiEvent(LearnScreenUiEvent.UserMistakesClicked) })
        SectionCard(stringResource(R.string.gai_tests_list_tab), AppIcons.GaiTests, { onUiEvent(LearnScreenUiEvent.GaiTestsClicked) })
        SectionCard(
            stringResource(R.string.intermediate_attestation_tab),
            AppIcons.IntermediateAttestation,
            { onUiEvent(LearnScreenUiEvent.IntermediateAttestationClicked) },
        )
        SectionCard(stringResource(R.string.final_attestation_tab), AppIcons.FinalAttestation, { onUiEvent(LearnScreenUiEvent.FinalAttestationClicked) })
    }
}

/**
 * Declared as a FlowRowScope extension so the card can apply weight, which means it must be placed
 * directly inside a FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SectionCard(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // weight(1f) is added after the caller's modifier, so the cards sharing a row split its width
    // equally.
    Card(onClick = onClick, modifier = modifier.weight(1f)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description; the title below carries the meaning for
            // accessibility.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(48.dp))
            Text(text = title, style = MaterialTheme.typography.titleMedium)
        }
    }
}
