package ru.elvodor.edu.core.data.repository.driving

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.driving.response.SearchAvailableDatesResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchDrivingEntriesResponse

/**
 * Every method returns NetworkResult, so failures reach callers as values rather than thrown
 * exceptions only as far as the network source wraps them.
 */
interface DrivingRepository {

    /**
     * Searches for driving entries based on the given parameters.
     *
     * @param carID The ID of the car.
     * @param dateFrom The starting date for the search.
     * @param dateTo The ending date for the search.
     * @param teacherID The ID of the teacher.
     * @return A NetworkResult with a SearchDrivingEntriesResponse containing the search results.
     */
    suspend fun searchDrivingEntries(
        carID: Int,
        dateFrom: Instant,
        dateTo: Instant,
        teacherID: Int
    ): NetworkResult<SearchDrivingEntriesResponse>

    suspend fun searchAllCars(
        transmission: TransmissionType
    ): NetworkResult<List<TeacherCar>>

    /**
     * A found request with no car is distinct from an error here, because the payload itself is
     * nullable.
     */
    suspend fun getCar(id: Int): NetworkResult<TeacherCar?>

    /**
     * The caller passes only the entry ID; the student is not a parameter and is taken from the
     * stored user data by the implementation.
     */
    suspend fun signUpToDrivingEntry(
        id: Int
    ): NetworkResult<Unit>

    suspend fun patchDrivingEntry(
        id: Int,
        status: DrivingEntryStatus
    ): NetworkResult<Unit>

    /**
     * Unlike searchDrivingEntries, there is no end date; only a start is given.
     */
    suspend fun searchAvailableDates(
        carId: Int,
        dateFrom: Instant,
        teacherId: Int
    ): NetworkResult<SearchAvailableDatesResponse>
}
