/*
 * A sealed set of screen actions: a meeting place click, scroll position changes, picking
 * automatic or manual transmission, and opening an instructor's schedule by id.
 */
package ru.elvodor.edu.feature.driving.model

import ru.elvodor.edu.core.model.data.common.Coordinates

sealed interface DrivingScreenUiEvent {
    data class MeetingPlaceClicked(val coordinates: Coordinates): DrivingScreenUiEvent

    /**
     * Its two ints match the two arguments of the ScrollState held in DrivingScreenUiState.
     */
    data class ScrollStateChanged(
        val firstVisibleItemIndex: Int,
        val firstVisibleItemScrollOffset: Int
    ) : DrivingScreenUiEvent

    object AutomaticTransmissionClicked: DrivingScreenUiEvent

    object ManualTransmissionClicked:DrivingScreenUiEvent

    /**
     * Клик по расписанию инструктора
     * @param id - id инструктора
     * @see InstructorItemModel.id
     *
     * */
    data class ScheduleClicked(val id:Int): DrivingScreenUiEvent
    
}
