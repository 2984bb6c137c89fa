/*
 * Immutable state for the attestation start screen, holding string resources for information and
 * button text, the previous GAI test success percentage, a progress flag and snackbar state.
 */
package ru.elvodor.edu.feature.learn.model.attestation.start

import androidx.annotation.StringRes
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.feature.learn.R

internal data class StartAttestationScreenUiState(
    @param:StringRes val informationTextRes: Int = R.string.attestation_information,
    @param:StringRes val buttonTextRes: Int = R.string.start_testing,
    val previousGaiTestSuccessPercent: Float = 0f,
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
)
