/*
 * Renders the transmission selector as a lazy list item, showing the state's selected transmission
 * and sending manual or automatic click events to the callback.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiEvent
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiState

private class TransmissionSelectorItem(
    private val uiState: DrivingScreenUiState,
    private val onUiEvent: (DrivingScreenUiEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // The state is fixed at construction; showing a new selection needs a new instance.
        TransmissionSelector(
            type = uiState.selectedTransmission,
            onManualClick = { onUiEvent(DrivingScreenUiEvent.ManualTransmissionClicked) },
            onAutomaticClick = { onUiEvent(DrivingScreenUiEvent.AutomaticTransmissionClicked) }
        )
    }
}
