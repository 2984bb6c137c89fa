/*
 * Loads instructors for the selected transmission type through the repository and publishes them,
 * with progress and error flags, as screen state. One-off events go through a channel exposed as a
 * flow. Creating the view model starts the first load. A transmission click stores the new type in
 * state and then reloads, because the load reads the type from state. Schedule clicks call the
 * injected navigation callback, meeting place clicks emit a single event, and scroll changes are
 * kept in state.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.LazyString
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.driving.DrivingRepository
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.driving.model.DrivingScreenSingleEvent
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiEvent
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiState
import ru.elvodor.edu.feature.driving.model.ScrollState
import ru.elvodor.edu.feature.driving.model.toInstructorItemModelList
import ru.elvodor.edu.feature.driving.navigation.DrivingDestination

/**
 * Navigation callback supplied by the caller; this view model always passes null options.
 */
typealias OnScreenNavigate = (DrivingDestination, NavOptions?) -> Unit

internal class DrivingViewModel(
    private val drivingRepository: DrivingRepository,
    private val onNavigate: OnScreenNavigate
) : ViewModel() {

    private val _uiState = MutableStateFlow(DrivingScreenUiState())
    /**
     * Read-only view of the mutable state, so only this class can change it.
     */
    val uiState: StateFlow<DrivingScreenUiState> = _uiState

    private val _singleEvent: Channel<DrivingScreenSingleEvent> = Channel()
    /**
     * The channel has no buffer, so each send waits for a collector, and receiveAsFlow hands each
     * event to one collector only.
     */
    val singleEvent: Flow<DrivingScreenSingleEvent> = _singleEvent.receiveAsFlow()

    init {
        searchAllCars()
    }

    private fun searchAllCars() {
        // Each call starts its own coroutine and earlier loads keep running, so whichever finishes
        // last sets the list.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(showProgress = true) }
            // The transmission is read from state when the coroutine runs, so callers must update
            // selectedTransmission before calling this.
            val response = drivingRepository.searchAllCars(
                _uiState.value.selectedTransmission
            )
            if (response is NetworkResult.Success) {
                _uiState.update { state ->
                    state.copy(
                        // Instructors with the most vacant slots come first
                        instructors = response.value
                            .toInstructorItemModelList()
                            .sortedByDescending { it.vacantSlots },
                        showProgress = false
                    )
                }
            }
            // Other result types fall through both branches and leave showProgress set to true.
            if (
                response is NetworkResult.HttpRequestError ||
                response is NetworkResult.NetworkProviderError
            ) {
                // The message is wrapped in LazyString, so the text is only built if the logger
                // uses it.
                Logger.e(DrivingViewModel::class.qualifiedName, LazyString { "Failed to get driving." })
                _uiState.update { state ->
                    state.copy(showProgress = false, snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE)
                }
            }
        }
    }

    private fun navigateToSchedule(id: Int) {
        // The navigation callback is invoked on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            onNavigate(DrivingDestination.Schedule(id), null)
        }
    }

    fun onUiEvent(event: DrivingScreenUiEvent) {
        when (event) {
            DrivingScreenUiEvent.AutomaticTransmissionClicked -> {
                // The state update must come before the reload, or the search would use the
                // previous transmission.
                _uiState.update { it.copy(selectedTransmission = TransmissionType.AUTOMATIC) }
                searchAllCars()
            }
            DrivingScreenUiEvent.ManualTransmissionClicked -> {
                _uiState.update { it.copy(selectedTransmission = TransmissionType.MANUAL) }
                searchAllCars()
            }
            is DrivingScreenUiEvent.ScheduleClicked -> navigateToSchedule(event.id)
            is DrivingScreenUiEvent.MeetingPlaceClicked -> {
                // Sending can suspend until a collector receives, so it runs in a coroutine
                // instead of blocking this handler.
                viewModelScope.launch {
                    _singleEvent.send(DrivingScreenSingleEvent.MeetingPlaceClick(event.coordinates))
                }
            }
            is DrivingScreenUiEvent.ScrollStateChanged -> {
                // The first visible item and its offset are kept in state so the list position can
                // be restored from it.
                _uiState.update { currentState ->
                    currentState.copy(
                        scrollState = ScrollState(
                            firstVisibleItemIndex = event.firstVisibleItemIndex,
                            firstVisibleItemScrollOffset = event.firstVisibleItemScrollOffset
                        )
                    )
                }
            }
        }
    }
}
