/*
 * Handles single-shot driving screen events: a meeting-place click calls showMeetingPlace with the
 * held context and the event's coordinates.
 */
package ru.elvodor.edu.feature.driving.ui

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import ru.elvodor.edu.feature.driving.model.DrivingScreenSingleEvent
import ru.elvodor.edu.feature.driving.model.showMeetingPlace

private class MeetingPlaceCollector(private val context: Context) : FlowCollector<DrivingScreenSingleEvent> {

    override suspend fun emit(value: DrivingScreenSingleEvent) {
        // Being an expression, this when must cover every event subtype.
        return when (value) {
            is DrivingScreenSingleEvent.MeetingPlaceClick -> showMeetingPlace(context, value.coordinates)
        }
    }
}
