/*
 * Implements the driving repository by forwarding each call to the network data source and
 * attaching the current user's access token. Each method suspends on userData.first(), so the
 * token is read from preferences anew on every call rather than held in a field. Every
 * NetworkResult from the data source is returned as is, with no mapping or caching.
 */
package ru.elvodor.edu.core.data.repository.driving

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.datastore.model.UserData
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.model.data.driving.DrivingEntryStatus
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.network.model.driving.response.SearchAvailableDatesResponse
import ru.elvodor.edu.core.network.model.driving.response.SearchDrivingEntriesResponse

/**
 * Class ElvodorDrivingRepository implements DrivingRepository and provides methods to interact with
 * driving-related network operations.
 * It uses a network data source to perform these operations and preferences data source to get user data.
 */
class ElvodorDrivingRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    preferencesDataSource: AppPreferencesDataSource,
) : DrivingRepository {

    /**
     * Flow of UserData from preferences data source
     */
    private val userData: Flow<UserData> = preferencesDataSource.userData

    /**
     * The IDs and the date window go out exactly as given; no check here that dateFrom precedes
     * dateTo.
     */
    override suspend fun searchDrivingEntries(
        carID: Int,
        dateFrom: Instant,
        dateTo: Instant,
        teacherID: Int
    ): NetworkResult<SearchDrivingEntriesResponse> = networkDataSource.searchDrivingEntries(
        token = userData.first().accessToken,
        carID = carID,
        dateFrom = dateFrom,
        dateTo = dateTo,
        teacherID = teacherID
    )
    /**
     * Sends the same request as ElvodorCarRepository.searchAllCars, with the token taken from this
     * class's own userData flow.
     */
    override suspend fun searchAllCars(transmission: TransmissionType) : NetworkResult<List<TeacherCar>> {
        return networkDataSource.searchAllCars(
            token = userData.first().accessToken,
            transmission = transmission
        )
    }

    /**
     * The result type allows a null car, and whatever the data source returns is passed on without
     * turning absence into an error.
     */
    override suspend fun getCar(id: Int) : NetworkResult<TeacherCar?> {
        return networkDataSource.getCar(userData.first().accessToken, id)
    }

    /**
     * Sends the student ID from UserData along with the token; each value is read by its own call
     * to first().
     */
    override suspend fun signUpToDrivingEntry(id: Int) : NetworkResult<Unit> {
        return networkDataSource.signUpToDrivingEntry(
            token = userData.first().accessToken,
            id = id,
            studentID = userData.first().studentID
        )
    }

    /**
     * The Unit result carries only success or failure of the status change for the entry with this
     * id.
     */
    override suspend fun patchDrivingEntry(id: Int, status: DrivingEntryStatus) : NetworkResult<Unit>  =
        networkDataSource.patchDrivingEntry(
        token = userData.first().accessToken,
        id = id,
        status = status
    )

    /**
     * Unlike searchDrivingEntries, only a start instant is sent, with no end of the date range.
     */
    override suspend fun searchAvailableDates(
        carId: Int,
        dateFrom: Instant,
        teacherId: Int
    ) : NetworkResult<SearchAvailableDatesResponse> =
        networkDataSource.searchAvailableDates(
            token = userData.first().accessToken,
            carId = carId,
            dateFrom = dateFrom,
            teacherId = teacherId
        )
}
