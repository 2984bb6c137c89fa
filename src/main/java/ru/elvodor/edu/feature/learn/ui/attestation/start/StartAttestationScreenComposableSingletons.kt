package ru.elvodor.edu.feature.learn.ui.attestation.start

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.elvodor.edu.feature.learn.R

/**
 * Holds three StartAttestationScreen previews built from string resources, each with a no-op
 * button callback, plus Surface wrappers that host them.
 */
internal object ComposableSingletonsStartAttestationScreen {
    internal val lambda_1: @Composable () -> Unit = {
        val title = stringResource(R.string.attestation_information)
        val buttonText = stringResource(R.string.start_intermediate_attestation)
        StartAttestationScreen(
            title,
            buttonText,
            {}
        )
    }
    /**
     * Wraps lambda_1 in a Surface so it gets the Material surface colours and content colour.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            content = lambda_1
        )
    }
    internal val lambda_3: @Composable () -> Unit = {
        val title_1 = stringResource(R.string.attestation_information)
        val buttonText_1 = stringResource(R.string.start_final_attestation)
        StartAttestationScreen(
            title_1,
            buttonText_1,
            {}
        )
    }
    internal val lambda_4: @Composable () -> Unit = {
        Surface(
            content = lambda_3
        )
    }
    /**
     * Same screen layout reused for the test flow, with test-specific title and button strings.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val title_2 = stringResource(R.string.gai_test_information)
        val buttonText_2 = stringResource(R.string.start_testing)
        StartAttestationScreen(
            title_2,
            buttonText_2,
            {}
        )
    }
    internal val lambda_6: @Composable () -> Unit = {
        Surface(
            content = lambda_5
        )
    }
}
