/*
 * A sealed event type whose only variant carries the coordinates of a meeting place.
 */
package ru.elvodor.edu.feature.driving.model

import ru.elvodor.edu.core.model.data.common.Coordinates

sealed interface DrivingScreenSingleEvent {
    data class MeetingPlaceClick(
        val coordinates: Coordinates,
    ): DrivingScreenSingleEvent
}
