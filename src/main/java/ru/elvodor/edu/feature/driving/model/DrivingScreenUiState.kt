/*
 * Immutable driving screen state: instructors, chosen transmission, scroll position, snackbar and
 * progress flag.
 */
package ru.elvodor.edu.feature.driving.model

import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.ui.model.SnackbarState

/**
 * The defaults give an empty list, manual transmission and a scroll of (0, 0).
 */
data class DrivingScreenUiState(
    val instructors: List<InstructorItemModel> = emptyList(),
    val selectedTransmission: TransmissionType = TransmissionType.MANUAL,
    val scrollState: ScrollState = ScrollState(0, 0),
    val snackbarState: SnackbarState = SnackbarState(),
    val showProgress: Boolean = false,
)
