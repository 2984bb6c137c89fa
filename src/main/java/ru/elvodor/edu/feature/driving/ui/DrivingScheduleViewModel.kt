/*
 * Drives a driving-lesson schedule screen for one instructor. On creation it loads the instructor,
 * then fetches the vacant and booked dates for the shown month and quietly preloads the next one.
 * Screen events arrive through onUiEvent. Picking a date loads that day's lessons, and booking or
 * cancelling a lesson calls the server and then goes through updateLessonStatus to refresh the day
 * and the month. All screen state lives in one MutableStateFlow that the IO coroutines change only
 * through update, while per-month date caches and a channel of one-off events sit beside it.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import ru.elvodor.edu.core.common.Logger
import ru.elvodor.edu.core.data.repository.driving.DrivingRepository
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.model.data.student.StudentID
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.model.DRIVING_LESSON_BOOKED_SNACKBAR_STATE
import ru.elvodor.edu.core.ui.model.DRIVING_LESSON_CANCELED_SNACKBAR_STATE
import ru.elvodor.edu.core.ui.model.FAILED_TO_LOAD_AVAILABLE_DATES_SNACKBAR_STATE
import ru.elvodor.edu.core.ui.model.SnackbarState
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.driving.model.DrivingScheduleScreenUiEvent
import ru.elvodor.edu.feature.driving.model.DrivingScheduleUiState
import ru.elvodor.edu.feature.driving.model.DrivingScreenSingleEvent
import ru.elvodor.edu.feature.driving.model.toInstructorItemModel

/**
 * instructorId is passed to getCar as its id. Until that call succeeds with a non-null value, the
 * instructor stays null and the date and lesson loads return without doing anything.
 */
internal class DrivingScheduleViewModel(
    private val drivingRepository: DrivingRepository,
    private val instructorId: Int,
) : ViewModel() {

    /**
     * Every write goes through update, which re-applies its lambda if another coroutine changed
     * the value in between. This keeps parallel IO responses from overwriting each other's fields.
     */
    private val mutableUiState = MutableStateFlow(DrivingScheduleUiState())

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the event. receiveAsFlow hands each event to one collector only, and nothing is replayed.
     */
    private val _singleEvent = Channel<DrivingScreenSingleEvent>()

    val singleEvent = _singleEvent.receiveAsFlow()

    /**
     * Keyed by the month value taken from displayedMonth. A month counts as cached only when this
     * map and bookedDatesCache both hold it.
     */
    private val vacantDatesCache = ConcurrentHashMap<LocalDate, Set<LocalDate>>()

    private val bookedDatesCache = ConcurrentHashMap<LocalDate, Set<LocalDate>>()

    init {
        // Runs once per ViewModel, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update {
                it.copy(
                    showProgress = true,
                )
            }
            // A Success whose value is null still clears the progress, but leaves instructor null.
            // The two searches below then return at once, so the calendar stays empty.
            val response = drivingRepository.getCar(
                id = instructorId,
            )
            if (response is NetworkResult.Success) {
                mutableUiState.update { drivingUiState ->
                    drivingUiState.copy(
                        instructor = response.value?.toInstructorItemModel(),
                        showProgress = false,
                    )
                }
                // The instructor must already be in the state at this point, because
                // searchAvailableDates reads it and returns when it is null. For a shown month M,
                // the second call fetches M plus one month into the caches only.
                val displayedMonth = mutableUiState.value.displayedMonth
                searchAvailableDates(displayedMonth)
                searchAvailableDates(
                    month = displayedMonth.plus(DatePeriod(months = 1)),
                    preload = true,
                )
            }
            // Other NetworkResult variants, if any exist, fall through both branches and leave
            // showProgress true.
            if (response is NetworkResult.HttpRequestError || response is NetworkResult.NetworkProviderError) {
                Logger.e(DrivingScheduleViewModel::class.qualifiedName) { "Failed to get instructor item" }

                mutableUiState.update {
                    it.copy(
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                        showProgress = false,
                    )
                }
            }
        }
    }

    /**
     * Read-only view of the same flow, so the screen cannot write the state.
     */
    val uiState: StateFlow<DrivingScheduleUiState> = mutableUiState

    /**
     * If a date is picked before the instructor loads, selectedDate is still set but no lessons
     * are fetched, and nothing retries later.
     */
    private fun loadLessonsForDate(date: LocalDate) {
        val instructor = mutableUiState.value.instructor
        if (instructor == null) {
            Logger.e(DrivingScheduleViewModel::class.qualifiedName) { "Instructor not loaded yet, skipping lessons load" }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update { it.copy(showProgress = true) }
            // The window runs from the start of the day in MOSCOW_TIME_ZONE to 24 hours after that
            // instant.
            val response = drivingRepository.searchDrivingEntries(
                carID = instructor.id,
                dateFrom = date.atStartOfDayIn(MOSCOW_TIME_ZONE),
                dateTo = date.atStartOfDayIn(MOSCOW_TIME_ZONE).plus(1.toDuration(DurationUnit.DAYS)),
                teacherID = instructor.teacherId,
            )
            if (response is NetworkResult.Success) {
                mutableUiState.update {
                    // Lessons of a date the user has since left are not shown.
                    if (it.selectedDate != date) return@update it.copy(showProgress = false)
                    it.copy(
                        lessonsList = response.value.result.sortedBy { entry -> entry.drivingDate },
                        showProgress = false,
                    )
                }
            }
            if (response is NetworkResult.HttpRequestError || response is NetworkResult.NetworkProviderError) {
                Logger.e(DrivingScheduleViewModel::class.qualifiedName) { "Failed to load lessons for $date" }
                mutableUiState.update {
                    it.copy(
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                        showProgress = false,
                    )
                }
            }
        }
    }

    /**
     * On success the lesson is shown as PENDING right away, before the day is read again.
     */
    private fun signUpToLesson(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update { it.copy(showProgress = true) }
            val response = drivingRepository.signUpToDrivingEntry(
                id = id,
            )
            if (response is NetworkResult.Success) {
                updateLessonStatus(
                    lessonId = id,
                    newStatus = DrivingEntryStatus.PENDING,
                    snackbarState = DRIVING_LESSON_BOOKED_SNACKBAR_STATE,
                )
            }
            if (response is NetworkResult.HttpRequestError || response is NetworkResult.NetworkProviderError) {
                Logger.e(DrivingScheduleViewModel::class.qualifiedName) { "Failed to sign up for lesson" }
                mutableUiState.update {
                    it.copy(
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                        showProgress = false,
                    )
                }
            }
        }
    }

    /**
     * withPayment true maps to MISSED and false to VACANT. The same status is sent to the server
     * and applied locally, so both agree until the reload.
     */
    private fun cancelLesson(id: Int, withPayment: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update { it.copy(showProgress = true) }
            val newStatus = if (withPayment) DrivingEntryStatus.MISSED else DrivingEntryStatus.VACANT
            val response = drivingRepository.patchDrivingEntry(
                id = id,
                status = newStatus,
            )
            if (response is NetworkResult.Success) {
                updateLessonStatus(
                    lessonId = id,
                    newStatus = newStatus,
                    snackbarState = DRIVING_LESSON_CANCELED_SNACKBAR_STATE,
                )
            }
            if (response is NetworkResult.HttpRequestError || response is NetworkResult.NetworkProviderError) {
                Logger.e(DrivingScheduleViewModel::class.qualifiedName) { "Failed to cancel lesson" }
                mutableUiState.update {
                    it.copy(
                        snackbarState = UNKNOWN_ERROR_SNACKBAR_STATE,
                        showProgress = false,
                    )
                }
            }
        }
    }

    /**
     * Called from the IO coroutine of a successful sign-up or cancel. Only the lesson whose id
     * matches is changed, and a missing id leaves the list as it was.
     */
    private fun updateLessonStatus(
        lessonId: Int,
        newStatus: DrivingEntryStatus,
        snackbarState: SnackbarState,
    ) {
        mutableUiState.update {
            val updatedLessons = it.lessonsList.map { lesson ->
                if (lesson.id == lessonId) {
                    lesson.copy(
                        status = newStatus,
                    )
                } else {
                    lesson
                }
            }
            // Setting selectedLessonIndex to null closes the confirmation dialog. showProgress
            // goes false here but is set true again by the reloads that follow.
            it.copy(
                lessonsList = updatedLessons,
                selectedLessonIndex = null,
                snackbarState = snackbarState,
                showProgress = false,
            )
        }
        // The day is read again, so the slot's student is the one the server records. The shown
        // month is dropped from the caches, so the calendar asks the server again.
        mutableUiState.value.selectedDate?.let(::loadLessonsForDate)
        val displayedMonth = mutableUiState.value.displayedMonth
        vacantDatesCache.remove(displayedMonth)
        bookedDatesCache.remove(displayedMonth)
        searchAvailableDates(displayedMonth)
    }

    // A preloaded month only fills the caches and leaves the visible state untouched.
    private fun searchAvailableDates(
        month: LocalDate,
        preload: Boolean = false,
    ) {
        // With no instructor loaded there is nothing to query, so the call returns without a
        // snackbar.
        val instructor = mutableUiState.value.instructor ?: return
        // A cache hit is answered at once, with no network call and no progress indicator.
        if (vacantDatesCache[month] != null && bookedDatesCache[month] != null) {
            mutableUiState.update {
                it.copy(
                    vacantDates = vacantDatesCache[month]!!,
                    bookedDates = bookedDatesCache[month]!!,
                )
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A preload never sets showProgress, so it cannot leave a spinner on. A failure still
            // shows a snackbar and clears showProgress.
            if (!preload) mutableUiState.update { it.copy(showProgress = true) }
            // The month start is taken in the system default time zone.
            val response = drivingRepository.searchAvailableDates(
                carId = instructor.id,
                dateFrom = month.atStartOfDayIn(TimeZone.currentSystemDefault()),
                teacherId = instructor.teacherId,
            )
            if (response is NetworkResult.Success) {
                if (!preload) {
                    mutableUiState.update {
                        // Dates of a month the user has since paged away from are not shown.
                        if (it.displayedMonth != month) return@update it.copy(showProgress = false)
                        it.copy(
                            vacantDates = response.value.result.vacantDates,
                            bookedDates = response.value.result.bookedDates,
                            showProgress = false,
                        )
                    }
                }
                // The cache is filled even when the user has paged away or this is a preload. A
                // later MonthChanged to this month is then answered from the cache.
                vacantDatesCache[month] = response.value.result.vacantDates
                bookedDatesCache[month] = response.value.result.bookedDates
            }
            if (response is NetworkResult.HttpRequestError || response is NetworkResult.NetworkProviderError) {
                Logger.e(DrivingScheduleViewModel::class.qualifiedName) { "Failed to load available dates for $month" }
                mutableUiState.update {
                    it.copy(
                        snackbarState = FAILED_TO_LOAD_AVAILABLE_DATES_SNACKBAR_STATE,
                        showProgress = false,
                    )
                }
            }
        }
    }

    /**
     * The only way the screen reaches the ViewModel. The state changes inside each branch happen
     * at once on the caller's thread, and only the network work is launched.
     */
    internal fun onUiEvent(event: DrivingScheduleScreenUiEvent) {
        when (event) {
            is DrivingScheduleScreenUiEvent.DateSelected -> {
                // selectedDate must be set before the load starts, because the response is kept
                // only if it still matches this date.
                mutableUiState.update {
                    it.copy(
                        selectedDate = event.date,
                    )
                }
                loadLessonsForDate(event.date)
            }

            is DrivingScheduleScreenUiEvent.MeetingPlaceClicked -> {
                // Launched in its own coroutine so the rendezvous send cannot block the caller
                // while no collector is active.
                viewModelScope.launch {
                    _singleEvent.send(DrivingScreenSingleEvent.MeetingPlaceClick(event.coordinates))
                }
            }

            is DrivingScheduleScreenUiEvent.TimeSelected -> {
                mutableUiState.update {
                    it.copy(
                        selectedLessonIndex = event.lessonIndex,
                    )
                }
            }

            DrivingScheduleScreenUiEvent.DismissConfirmationDialog -> {
                mutableUiState.update {
                    it.copy(
                        selectedLessonIndex = null,
                    )
                }
            }

            is DrivingScheduleScreenUiEvent.CancelLesson -> {
                cancelLesson(id = event.id, withPayment = event.withPayment)
            }

            is DrivingScheduleScreenUiEvent.SignUpToLesson -> {
                signUpToLesson(id = event.id)
            }

            is DrivingScheduleScreenUiEvent.MonthChanged -> {
                // displayedMonth is changed first, so an older month's reply is dropped by the
                // check in searchAvailableDates, and a cache hit for the new month shows at once.
                mutableUiState.update {
                    it.copy(
                        displayedMonth = event.newMonth,
                    )
                }
                searchAvailableDates(event.newMonth)
            }

            // Resets the snackbar state after it is shown, so the same message does not appear
            // again when the state is collected anew.
            DrivingScheduleScreenUiEvent.SnackbarShown -> {
                mutableUiState.update {
                    it.copy(
                        snackbarState = SnackbarState(showSnackbar = false),
                    )
                }
            }
        }
    }
}
