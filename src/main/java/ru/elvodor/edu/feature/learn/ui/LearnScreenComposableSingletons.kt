/*
 * Keeps sample composables for the learn screen as stored lambdas. One renders LearnScreen with an
 * empty callback. The topics SectionCard lambda is written as a FlowRowScope extension and is then
 * reused as the content of a FlowRow wrapper.
 */
package ru.elvodor.edu.feature.learn.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.elvodor.edu.core.designsystem.icon.AppIcons
import ru.elvodor.edu.feature.learn.R

// Composable lambdas shared by the learn screen
object LearnScreenComposableSingletons {

    internal val learnScreenSample: @Composable () -> Unit = {
        LearnScreen {}
    }

    /**
     * Needs a FlowRowScope receiver, so it cannot be invoked on its own;
     * topicsSectionCardSampleRow supplies that scope.
     */
    internal val topicsSectionCardSample: @Composable FlowRowScope.() -> Unit = {
        SectionCard(stringResource(R.string.topics), AppIcons.Topics, {})
    }

    /**
     * The opt-in is required because FlowRow is marked with the experimental layout API
     * annotation.
     */
    @OptIn(ExperimentalLayoutApi::class)
    internal val topicsSectionCardSampleRow: @Composable () -> Unit = {
        FlowRow(content = topicsSectionCardSample)
    }
}
