/*
 * Shows the student's driving lessons from DrivingLessonsViewModel's uiState and sends each user
 * action back to it as a DrivingLessonsScreenUiEvent. DrivingLessonsRoute observes the state,
 * shows a progress dialog and a one-shot snackbar, and lists lesson cards whose rows come from
 * LessonRow. It also opens a cancel-confirmation dialog while the state holds a selectedLesson.
 * LessonRow turns one entry into a dated status line through the labelRes mapping and only lets
 * future entries be clicked. The ViewModel owns the state; the composables only read it and send
 * events.
 */
package ru.elvodor.edu.feature.profile.ui.drivinglessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.elvodor.edu.core.designsystem.component.dialog.ProgressIndicatorDialog
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.model.data.student.StudentDrivingEntry
import ru.elvodor.edu.feature.profile.R
import ru.elvodor.edu.feature.profile.model.drivinglessons.DrivingLessonsScreenUiEvent

/**
 * Fixed offset of three hours from UTC with no daylight-saving rules, used to turn entry instants
 * into the date and time shown in each row.
 */
private val MOSCOW_TIME_ZONE = TimeZone.of("UTC+03")

@Composable
internal fun DrivingLessonsRoute(
    onShowSnackbar: suspend (String) -> Boolean,
    viewModel: DrivingLessonsViewModel,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
    // state is consumed while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val onUiEvent = viewModel::onUiEvent

    if (state.showProgress) ProgressIndicatorDialog()

    if (state.snackbarState.showSnackbar) {
        // stringResource is a composable call, so the message is resolved here, outside the
        // LaunchedEffect coroutine.
        val message = stringResource(state.snackbarState.data.text)
        // Keyed by snackbarState, so the effect runs once per distinct snackbar state and is not
        // relaunched by unrelated recompositions; SnackbarShown is sent only after onShowSnackbar
        // returns, reporting that this snackbar has been shown.
        LaunchedEffect(state.snackbarState) {
            onShowSnackbar(message)
            onUiEvent(DrivingLessonsScreenUiEvent.SnackbarShown)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Current lessons come first, then the old ones; old may be null, and then it adds
        // nothing.
        val lessons = state.lessons.current + state.lessons.old.orEmpty()
        // With no lessons at all, the list holds a single text item instead of cards.
        if (lessons.isEmpty()) {
            item { Text(text = stringResource(R.string.driving_lessons), modifier = Modifier.padding(vertical = 16.dp)) }
        }
        items(lessons) { item ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = item.teacherName, style = MaterialTheme.typography.titleMedium)
                    Text(text = item.carName, style = MaterialTheme.typography.bodyMedium)
                    // Each entry gets its own row, and its click event carries the whole entry
                    // rather than just an id.
                    item.entries.forEach { entry ->
                        LessonRow(entry = entry, onClick = { onUiEvent(DrivingLessonsScreenUiEvent.LessonClick(entry)) })
                    }
                }
            }
        }
    }

    // The dialog stays up as long as the state holds a selected lesson. Both buttons send
    // CancelLesson with that lesson's id and differ only in withPayment: the confirm button sends
    // false and the dismiss button sends true. Tapping outside or pressing back sends
    // DismissConfirmationDialog instead of cancelling.
    state.selectedLesson?.let { lesson ->
        AlertDialog(
            onDismissRequest = { onUiEvent(DrivingLessonsScreenUiEvent.DismissConfirmationDialog) },
            title = { Text(text = stringResource(R.string.confirmaiondialog)) },
            confirmButton = {
                TextButton(onClick = { onUiEvent(DrivingLessonsScreenUiEvent.CancelLesson(lesson.id, withPayment = false)) }) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            dismissButton = {
                TextButton(onClick = { onUiEvent(DrivingLessonsScreenUiEvent.CancelLesson(lesson.id, withPayment = true)) }) {
                    Text(text = stringResource(R.string.cancel_with_payment))
                }
            },
        )
    }
}

@Composable
private fun LessonRow(entry: StudentDrivingEntry, onClick: () -> Unit) {
    // The entry's instant is converted with the fixed offset rather than the device's zone, so
    // every device shows the same wall-clock time.
    val dateTime = entry.date.toLocalDateTime(MOSCOW_TIME_ZONE)
    // Read once per composition, so a row whose time passes while it is shown stays clickable
    // until it recomposes; past entries get a disabled clickable and ignore taps.
    val isFuture = entry.date > Clock.System.now()
    Text(
        text = "${dateTime.date} ${dateTime.time} — ${stringResource(entry.status.labelRes(entry.rate))}",
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isFuture, onClick = onClick)
            .padding(vertical = 8.dp),
    )
}

/**
 * Maps a status to the label resource shown after the time; the when has no else branch, so a new
 * DrivingEntryStatus value fails to compile until it is mapped here.
 */
private fun DrivingEntryStatus.labelRes(rate: Int?): Int = when (this) {
    DrivingEntryStatus.VACANT, DrivingEntryStatus.PENDING -> R.string.registered
    DrivingEntryStatus.CONFIRMED -> R.string.confirmed
    // For an occurred lesson the label depends only on whether rate is set: any non-null rate,
    // zero included, gives the marked label, and null gives the waiting label.
    DrivingEntryStatus.OCCURRED -> if (rate != null) R.string.marked else R.string.wait_mark
    DrivingEntryStatus.MISSED -> R.string.missed
    // Three different statuses share one label.
    DrivingEntryStatus.CANCELED_BY_TEACHER,
    DrivingEntryStatus.CANCELED_BY_TECHNICAL_REASONS,
    DrivingEntryStatus.MISSED_BY_TEACHER -> R.string.not_happen
}
