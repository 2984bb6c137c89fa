/*
 * Immutable snapshot of what the driving lessons screen shows; changes are made by copying with
 * new values.
 */
package ru.elvodor.edu.feature.profile.model.drivinglessons

import ru.elvodor.edu.core.model.data.student.StudentDrivingEntry
import ru.elvodor.edu.core.model.data.student.StudentDrivingLessons
import ru.elvodor.edu.core.ui.model.SnackbarState

internal data class DrivingLessonsUiState(
    val lessons: StudentDrivingLessons = StudentDrivingLessons(null, emptyList()),
    val selectedLesson: StudentDrivingEntry? = null,
    val snackbarState: SnackbarState = SnackbarState(),
    val showProgress: Boolean = false,
)
