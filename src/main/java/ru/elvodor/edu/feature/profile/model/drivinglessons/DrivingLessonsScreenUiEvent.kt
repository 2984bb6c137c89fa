/*
 * Sealed set of user actions on the driving lessons screen, so a consumer can cover each case in
 * an exhaustive when.
 */
package ru.elvodor.edu.feature.profile.model.drivinglessons

import ru.elvodor.edu.core.model.data.student.StudentDrivingEntry

sealed interface DrivingLessonsScreenUiEvent {

    /**
     * Carries the lesson id and a flag for whether it is cancelled with payment.
     */
    data class CancelLesson(val id: Int, val withPayment: Boolean) : DrivingLessonsScreenUiEvent

    data class LessonClick(val lesson: StudentDrivingEntry) : DrivingLessonsScreenUiEvent

    data object SnackbarShown : DrivingLessonsScreenUiEvent

    data object DismissConfirmationDialog : DrivingLessonsScreenUiEvent
}
