/*
 * Renders driving-lesson time slots as chips inside a caller's FlowRow, or a centered message when
 * there are none. The constructor fixes the list, the date flag and the click callback. Content is
 * an extension on FlowRowScope, so it must be called from a FlowRow's content lambda. Each entry's
 * status picks its chip fill, label and border colors, and a click passes the entry's position in
 * lessonsList back through onTimeSelected.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.elvodor.edu.core.model.data.driving.DrivingEntry
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.feature.driving.R

/**
 * Encapsulates FlowRow logic for lesson slots: list of FilterChips
 * and empty state message.
 *
 * @param lessonsList List of lessons for display
 * @param someDateSelected Whether date is selected (for empty state message)
 * @param onTimeSelected Callback upon time selection (index)
 */
class LessonSlotContent(
    private val lessonsList: List<DrivingEntry>,
    private val someDateSelected: Boolean,
    private val onTimeSelected: (Int) -> Unit,
) {

    /**
     * Displays lesson list content: empty message or FilterChips.
     */
    @Composable
    fun FlowRowScope.Content() {
        // This branch has no else; for an empty list the loop below simply draws nothing.
        if (lessonsList.isEmpty()) {
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    id = if (someDateSelected) {
                        // A date is chosen but it has no entries, so the message reports no
                        // lessons rather than asking for a date.
                        R.string.no_lessons
                    } else {
                        R.string.no_date_selected
                    },
                ),
                textAlign = TextAlign.Center,
            )
        }
        // A chip is enabled when the slot is VACANT or already has a student; for example, a
        // PENDING entry with a null student is drawn disabled. The index handed to onTimeSelected
        // is the list position, not an identifier of the entry.
        lessonsList.forEachIndexed { index, lesson ->
            val canBeSelected = lesson.status == DrivingEntryStatus.VACANT ||
                lesson.student != null

            // PENDING and VACANT share the primaryContainer fill; any other status falls through
            // to the error container.
            val containerColor = when (lesson.status) {
                DrivingEntryStatus.PENDING -> MaterialTheme.colorScheme.primaryContainer
                DrivingEntryStatus.CONFIRMED -> MaterialTheme.colorScheme.primary
                DrivingEntryStatus.VACANT -> MaterialTheme.colorScheme.primaryContainer
                else -> MaterialTheme.colorScheme.errorContainer
            }
            val contentColor = when (lesson.status) {
                DrivingEntryStatus.PENDING -> MaterialTheme.colorScheme.onPrimaryContainer
                DrivingEntryStatus.CONFIRMED -> MaterialTheme.colorScheme.onPrimary
                // VACANT pairs the primaryContainer fill with the tertiary content color, unlike
                // PENDING.
                DrivingEntryStatus.VACANT -> MaterialTheme.colorScheme.onTertiaryContainer
                else -> MaterialTheme.colorScheme.onErrorContainer
            }
            // CONFIRMED entries get a primary-colored border; all others use the content color.
            val borderColor = when (lesson.status) {
                DrivingEntryStatus.CONFIRMED -> MaterialTheme.colorScheme.primary
                else -> contentColor
            }
            // selected is set to false here and in the border, so the chip never shows a checked
            // state; status shows only through these colors, and borderColor is also passed to the
            // label.
            FilterChip(
                selected = false,
                onClick = { onTimeSelected(index) },
                label = { LessonChipLabel(lesson, borderColor) },
                enabled = canBeSelected,
                shape = RoundedCornerShape(16.dp),
                colors = FilterChipDefaults
                    .filterChipColors()
                    .copy(
                        containerColor = containerColor,
                        labelColor = contentColor,
                    ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = canBeSelected,
                    selected = false,
                    borderColor = borderColor,
                ),
            )
        }
    }
}
