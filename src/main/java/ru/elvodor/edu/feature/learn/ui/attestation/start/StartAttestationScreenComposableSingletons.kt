/*
 * Provides ready-made composable lambdas that draw StartAttestationScreen for each of the three
 * start variants. Each lambda resolves its strings while composing and passes a click handler that
 * does nothing. Each plain sample has a matching wrapper that places it inside a Surface.
 */
package ru.elvodor.edu.feature.learn.ui.attestation.start

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.elvodor.edu.feature.learn.R

internal object StartAttestationScreenComposableSingletons {
    /**
     * Intermediate variant: it shares the attestation_information title with the final variant,
     * and only the button label differs.
     */
    internal val intermediateAttestationSample: @Composable () -> Unit = {
        val title = stringResource(R.string.attestation_information)
        val buttonText = stringResource(R.string.start_intermediate_attestation)
        StartAttestationScreen(
            title,
            buttonText,
            {}
        )
    }
    /**
     * Wraps intermediateAttestationSample in a Surface so it gets the Material surface colours and
     * content colour.
     */
    internal val intermediateAttestationSampleOnSurface: @Composable () -> Unit = {
        Surface(
            content = intermediateAttestationSample
        )
    }
    internal val finalAttestationSample: @Composable () -> Unit = {
        val title = stringResource(R.string.attestation_information)
        val buttonText = stringResource(R.string.start_final_attestation)
        StartAttestationScreen(
            title,
            buttonText,
            {}
        )
    }
    /**
     * Same Surface wrapping as the intermediate wrapper, applied to the final-attestation sample.
     */
    internal val finalAttestationSampleOnSurface: @Composable () -> Unit = {
        Surface(
            content = finalAttestationSample
        )
    }
    /**
     * Unlike the two attestation samples, this uses the test-specific title and the start_testing
     * button label.
     */
    internal val gaiTestSample: @Composable () -> Unit = {
        val title = stringResource(R.string.gai_test_information)
        val buttonText = stringResource(R.string.start_testing)
        StartAttestationScreen(
            title,
            buttonText,
            {}
        )
    }
    /**
     * Surface wrapper for the test sample, as for the other two variants.
     */
    internal val gaiTestSampleOnSurface: @Composable () -> Unit = {
        Surface(
            content = gaiTestSample
        )
    }
}
