/*
 * Immutable state of the driving schedule screen: the chosen instructor, the selected and
 * displayed dates, the lessons, the vacant and booked calendar dates, the snackbar and the
 * progress flag.
 */
package ru.elvodor.edu.feature.driving.model

import androidx.compose.runtime.Stable
import kotlinx.datetime.LocalDate
import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.ui.model.SnackbarState

/**
 * Marked for Compose as stable; every field has a default, so the no-argument constructor gives an
 * empty state with displayedMonth at 1970-01-01.
 */
@Stable
data class DrivingScheduleUiState(
    val instructor: InstructorItemModel? = null,
    val selectedDate: LocalDate? = null,
    val displayedMonth: LocalDate = LocalDate(1970,1,1),
    val lessonsList: List<DrivingEntry> = emptyList(),
    val selectedLessonIndex: Int? = null,
    val vacantDates: Set<LocalDate> = emptySet(),
    val bookedDates: Set<LocalDate> = emptySet(),
    val snackbarState: SnackbarState = SnackbarState(),
    val showProgress: Boolean = false,
)
