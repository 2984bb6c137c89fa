/*
 * Renders one instructor card in a lazy list, picking the instructor by index and turning its
 * meeting-place and schedule clicks into screen UI events for the callback.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.elvodor.edu.core.model.data.common.Coordinates
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiEvent
import ru.elvodor.edu.feature.driving.model.InstructorItemModel

private class InstructorItemContent(
    private val items: List<InstructorItemModel>,
    private val onUiEvent: (DrivingScreenUiEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // An index outside items throws, so callers must pass indices below items.size.
        val item = items[index]
        // A null meeting place is sent as coordinates 0.0, 0.0, so that click always emits an
        // event.
        InstructorCard(
            modifier = Modifier.animateItem(),
            instructor = item,
            onMeetingPlaceClick = { _ ->
                onUiEvent(
                    DrivingScreenUiEvent.MeetingPlaceClicked(
                        coordinates = item.coordinates
                            ?: Coordinates(0.0, 0.0)
                    )
                )
            },
            onGoToScheduleClick = { _ ->
                onUiEvent(
                    DrivingScreenUiEvent.ScheduleClicked(
                        id = item.id
                    )
                )
            }
        )
    }
}
