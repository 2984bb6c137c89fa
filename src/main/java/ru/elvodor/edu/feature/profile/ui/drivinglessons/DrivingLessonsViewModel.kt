/*
 * Holds and updates the state of a student's driving lessons screen. On creation it loads the
 * lesson list from the student repository on the IO dispatcher, and afterwards it changes state
 * only in response to UI events. Every change goes through _uiState.update on one
 * MutableStateFlow, which is exposed read-only as uiState so the UI can only observe it. A cancel
 * event sends the entry id to the driving repository. On success the entry is removed from the
 * local list instead of reloading it. Failures in either call are logged and shown as a generic
 * error snackbar, which the UI clears by sending SnackbarShown.
 */
package ru.elvodor.edu.feature.profile.ui.drivinglessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.driving.DrivingRepository
import ru.elvodor.edu.core.data.repository.student.StudentRepository
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.DRIVING_LESSON_CANCELED_SNACKBAR_STATE
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.profile.model.drivinglessons.DrivingLessonsScreenUiEvent
import ru.elvodor.edu.feature.profile.model.drivinglessons.DrivingLessonsUiState

/**
 * The student repository is used only for the initial load, and the driving repository only for
 * cancelling an entry.
 */
internal class DrivingLessonsViewModel(
    private val studentRepository: StudentRepository,
    private val drivingRepository: DrivingRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(DrivingLessonsUiState())
    /**
     * Typed as StateFlow so collectors cannot emit; all writes stay inside this class through the
     * backing flow.
     */
    val uiState: StateFlow<DrivingLessonsUiState> = _uiState

    init {
        // Runs once per ViewModel instance, so the list is fetched a single time and later changes
        // come only from local edits.
        viewModelScope.launch(Dispatchers.IO) {
            // showProgress is set inside the coroutine, so the first emitted state still has the
            // default value until this update runs.
            _uiState.update { it.copy(showProgress = true) }
            // Success replaces the whole lessons value with the response. Either error type keeps
            // the default lessons and changes only the snackbar and the progress flag.
            when (val studentLessons = studentRepository.getStudentDrivingLessons()) {
                is NetworkResult.Success -> _uiState.update {
                    it.copy(
                        lessons = studentLessons.value,
                        showProgress = false
                    )
                }
                is NetworkResult.HttpRequestError,
                is NetworkResult.NetworkProviderError -> {
                    Logger.e(
                        DrivingLessonsViewModel::class.qualifiedName,
                    ) { "Failed to get lessons list" }
                    _uiState.update {
                        it.copy(
                            snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                            showProgress = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Reached only through the CancelLesson event. The new status is sent for the entry id, and on
     * success the local list is pruned to match.
     */
    private fun cancelLesson(id: Int, withPayment: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // showProgress is reset to false on both success and error branches, so the loading state
            // never outlives this request.
            _uiState.update { it.copy(showProgress = true) }

            // A paid cancellation marks the entry as missed, otherwise the slot is freed
            val entryStatus = if (withPayment) {
                DrivingEntryStatus.MISSED
            } else {
                DrivingEntryStatus.VACANT
            }

            // Only the result's type is used to pick a branch; its payload is ignored.
            when (drivingRepository.patchDrivingEntry(id, entryStatus)) {
                is NetworkResult.Success -> {
                    _uiState.update {
                        // Example: current holds item A with entries [5, 6] and item B with [7].
                        // Cancelling 7 leaves B empty, so the second filter drops B. Cancelling 5
                        // leaves A with [6] and keeps B. Only current is edited, and it also
                        // clears selectedLesson, as DismissConfirmationDialog does.
                        it.copy(
                            lessons =
                                it.lessons.copy(
                                    current = it.lessons.current.map { item ->
                                        item.copy(
                                            entries = item.entries.filter { entry ->
                                                entry.id != id
                                            }
                                        )
                                    }.filter { item ->
                                        item.entries.isNotEmpty()
                                    }
                                ),
                            selectedLesson = null,
                            snackbarState = DRIVING_LESSON_CANCELED_SNACKBAR_STATE,
                            showProgress = false
                        )
                    }
                }
                is NetworkResult.HttpRequestError,
                is NetworkResult.NetworkProviderError -> {
                    // On failure the lessons and selectedLesson are left as they were, so the same
                    // entry can be cancelled again.
                    Logger.e(
                        DrivingLessonsViewModel::class.qualifiedName,
                    ) { "Failed to cancel lesson" }
                    _uiState.update {
                        it.copy(
                            snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                            showProgress = false
                        )
                    }
                }
            }
        }
    }

    /**
     * State-only events update synchronously on the caller's thread, while CancelLesson launches a
     * coroutine and returns at once.
     */
    internal fun onUiEvent(event: DrivingLessonsScreenUiEvent) {
        when (event) {
            is DrivingLessonsScreenUiEvent.LessonClick -> {
                _uiState.update {
                    it.copy(selectedLesson = event.lesson)
                }
            }
            is DrivingLessonsScreenUiEvent.CancelLesson -> {
                cancelLesson(event.id, event.withPayment)
            }
            DrivingLessonsScreenUiEvent.DismissConfirmationDialog -> {
                _uiState.update {
                    it.copy(selectedLesson = null)
                }
            }
            DrivingLessonsScreenUiEvent.SnackbarShown -> {
                _uiState.update {
                    // Resets the snackbar after the UI reports it shown; without this, the last
                    // success or error snackbar would stay in the state.
                    it.copy(snackbarState = SnackbarState(false))
                }
            }
        }
    }
}
