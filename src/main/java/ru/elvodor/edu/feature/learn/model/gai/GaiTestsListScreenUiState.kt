/*
 * Holds the test results shown in the list, a progress flag and snackbar state; the defaults
 * describe an empty, idle screen.
 */
package ru.elvodor.edu.feature.learn.model.gai

import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.core.ui.model.SnackbarState

data class GaiTestsListScreenUiState(
    val tests: List<GaiTestResult> = listOf(),
    val showProgress: Boolean = false,
    val snackbarState: SnackbarState = SnackbarState(),
)
