/*
 * Models a screen's snackbar as plain data: a visibility flag plus a string resource id. It also
 * provides ready-made visible states for common messages, which view models copy into their ui
 * state.
 */
package ru.elvodor.edu.core.ui.model

import androidx.annotation.StringRes
import ru.elvodor.edu.core.ui.R

/**
 * Состояние снекбара экрана: показан ли он и его текст.
 */
data class SnackbarState(
    val showSnackbar: Boolean = false,
    val data: SnackbarTextData = SnackbarTextData(),
)

/**
 * The text defaults to something_went_wrong, so a bare SnackbarTextData() already carries the
 * generic error message.
 */
data class SnackbarTextData(
    @StringRes val text: Int = R.string.something_went_wrong,
)

val UNKNOWN_ERROR_SNACKBAR_STATE = SnackbarState(
    showSnackbar = true,
    data = SnackbarTextData(R.string.something_went_wrong),
)

val DRIVING_LESSON_BOOKED_SNACKBAR_STATE = SnackbarState(
    showSnackbar = true,
    data = SnackbarTextData(R.string.driving_lesson_booked),
)

val DRIVING_LESSON_CANCELED_SNACKBAR_STATE = SnackbarState(
    showSnackbar = true,
    data = SnackbarTextData(R.string.driving_lesson_canceled),
)

val FAILED_TO_LOAD_AVAILABLE_DATES_SNACKBAR_STATE = SnackbarState(
    showSnackbar = true,
    data = SnackbarTextData(R.string.failed_to_load_available_dates),
)
