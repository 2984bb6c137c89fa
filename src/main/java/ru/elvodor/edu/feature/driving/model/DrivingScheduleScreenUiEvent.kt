/*
 * Lists the events of the driving schedule screen: choosing a date, month or lesson time, signing
 * up for or cancelling a lesson, tapping a meeting place, and acknowledging a shown snackbar or a
 * dismissed confirmation dialog.
 */
package ru.elvodor.edu.feature.driving.model

import kotlinx.datetime.LocalDate
import ru.elvodor.edu.core.model.data.common.Coordinates

sealed interface DrivingScheduleScreenUiEvent {
    data class DateSelected(val date: LocalDate) : DrivingScheduleScreenUiEvent
    /**
     * Events that carry no data are singleton objects, so every occurrence is the same instance.
     */
    object SnackbarShown : DrivingScheduleScreenUiEvent

    data class CancelLesson(val id: Int, val date: LocalDate, val withPayment: Boolean) :
        DrivingScheduleScreenUiEvent

    data class MeetingPlaceClicked(val coordinates: Coordinates) : DrivingScheduleScreenUiEvent
    data class TimeSelected(val lessonIndex: Int) : DrivingScheduleScreenUiEvent
    data class SignUpToLesson(val id: Int, val date: LocalDate) : DrivingScheduleScreenUiEvent
    data class MonthChanged(val newMonth: LocalDate) : DrivingScheduleScreenUiEvent
    object DismissConfirmationDialog : DrivingScheduleScreenUiEvent

}
