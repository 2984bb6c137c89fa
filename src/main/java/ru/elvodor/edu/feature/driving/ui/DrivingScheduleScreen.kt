/*
 * Renders the driving lesson schedule and wires it to DrivingScheduleViewModel. The route reads
 * uiState and turns taps on the instructor card, calendar and time slots into
 * DrivingScheduleScreenUiEvent calls. It also shows a confirm dialog for the selected lesson.
 * One-off meeting-place events arrive separately through singleEvent. Dates and lesson times are
 * computed in a fixed UTC+03 zone, which the on-screen warning announces.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.feature.driving.R
import ru.elvodor.edu.feature.driving.model.DrivingScheduleScreenUiEvent
import ru.elvodor.edu.feature.driving.model.DrivingScreenSingleEvent
import ru.elvodor.edu.feature.driving.model.showMeetingPlace

/**
 * A fixed offset with no daylight-saving rules; both today's date and each lesson's HH:mm text are
 * computed in it.
 */
internal val MOSCOW_TIME_ZONE = TimeZone.of("UTC+03")

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DrivingScheduleRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    drivingScheduleViewModel: DrivingScheduleViewModel,
) {
    val state by drivingScheduleViewModel.uiState.collectAsStateWithLifecycle()
    val onUiEvent = drivingScheduleViewModel::onUiEvent
    val context = LocalContext.current

    // Collects singleEvent for as long as the route stays composed. The effect is keyed on Unit,
    // so recompositions don't restart the collection.
    LaunchedEffect(Unit) {
        drivingScheduleViewModel.singleEvent.collect { event ->
            when (event) {
                is DrivingScreenSingleEvent.MeetingPlaceClick -> showMeetingPlace(context, event.coordinates)
            }
        }
    }

    if (state.showProgress) ProgressIndicatorDialog()

    // stringResource is composable, so the text is resolved here rather than inside the effect.
    if (state.snackbarState.showSnackbar) {
        val text = stringResource(state.snackbarState.data.text)
        // Keyed on snackbarState, so a new state relaunches the effect. SnackbarShown is sent only
        // after onShowSnackbar returns, which lets the view model clear the flag once the snackbar
        // call is done.
        LaunchedEffect(state.snackbarState) {
            onShowSnackbar(text)
            onUiEvent(DrivingScheduleScreenUiEvent.SnackbarShown)
        }
    }

    // Remembered once, so today stays fixed across recompositions while the route remains
    // composed, even past midnight.
    val today = remember { Clock.System.todayIn(MOSCOW_TIME_ZONE) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        state.instructor?.let { instructor ->
            InstructorCard(
                instructor = instructor,
                onMeetingPlaceClick = { onUiEvent(DrivingScheduleScreenUiEvent.MeetingPlaceClicked(it)) },
                onGoToScheduleClick = {},
            )
        }
        Text(text = stringResource(R.string.moscow_time_warning), style = MaterialTheme.typography.bodySmall)
        // The calendar gets today in the same zone as the lesson times. Date taps and month
        // changes go back to the view model as events.
        CalendarPagerView(
            selectedDate = state.selectedDate,
            currentDate = today,
            vacantDates = state.vacantDates,
            bookedDates = state.bookedDates,
            onClickDate = { onUiEvent(DrivingScheduleScreenUiEvent.DateSelected(it)) },
            onMonthChange = { onUiEvent(DrivingScheduleScreenUiEvent.MonthChanged(it)) },
            modifier = Modifier.fillMaxWidth().height(380.dp),
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Content is called with the LessonSlotContent instance as receiver inside the
            // FlowRow. someDateSelected is true exactly when selectedDate is non-null.
            with(
                LessonSlotContent(
                    lessonsList = state.lessonsList,
                    someDateSelected = state.selectedDate != null,
                    onTimeSelected = { onUiEvent(DrivingScheduleScreenUiEvent.TimeSelected(it)) },
                )
            ) { Content() }
        }
    }

    // getOrNull guards against an index outside the list. For example, with two lessons and
    // selectedLessonIndex 3, lesson is null and no dialog is shown.
    val lesson = state.selectedLessonIndex?.let { state.lessonsList.getOrNull(it) }
    val date = state.selectedDate
    if (lesson != null && date != null) {
        val dismiss = { onUiEvent(DrivingScheduleScreenUiEvent.DismissConfirmationDialog) }
        // Checked against the current instant at composition time, so a lesson at 10:00 viewed at
        // 10:05 counts as passed.
        val hasPassed = lesson.drivingDate < Clock.System.now()
        AlertDialog(
            onDismissRequest = dismiss,
            title = { Text(text = stringResource(R.string.confirmaiondialog)) },
            text = { Text(text = lesson.timeText()) },
            confirmButton = {
                when {
                    // The order of these cases matters. A passed lesson shows only a note, even if
                    // it is still vacant. Otherwise a vacant lesson offers sign-up, and any other
                    // status offers a cancel without payment.
                    hasPassed -> Text(text = stringResource(R.string.lesson_has_passed))
                    lesson.status == DrivingEntryStatus.VACANT -> TextButton(
                        onClick = { onUiEvent(DrivingScheduleScreenUiEvent.SignUpToLesson(lesson.id, date)) },
                    ) { Text(text = stringResource(R.string.confirm)) }
                    else -> TextButton(
                        onClick = { onUiEvent(DrivingScheduleScreenUiEvent.CancelLesson(lesson.id, date, withPayment = false)) },
                    ) { Text(text = stringResource(R.string.cancel)) }
                }
            },
            dismissButton = {
                if (!hasPassed && lesson.status != DrivingEntryStatus.VACANT) {
                    // The paid cancel appears only beside the free one, for lessons that are
                    // neither passed nor vacant.
                    TextButton(
                        onClick = { onUiEvent(DrivingScheduleScreenUiEvent.CancelLesson(lesson.id, date, withPayment = true)) },
                    ) { Text(text = stringResource(R.string.cancel_with_payment)) }
                }
            },
        )
    }
}

/**
 * Formats the lesson's instant as zero-padded HH:mm in UTC+03, so an instant at 07:05 UTC becomes
 * 10:05.
 */
private fun DrivingEntry.timeText(): String {
    val time = drivingDate.toLocalDateTime(MOSCOW_TIME_ZONE).time
    return "%02d:%02d".format(time.hour, time.minute)
}

/**
 * Chip label for a time slot; it reuses timeText so the chips match the dialog text.
 */
@Composable
internal fun LessonChipLabel(lesson: DrivingEntry, color: Color) {
    Text(text = lesson.timeText(), color = color)
}
