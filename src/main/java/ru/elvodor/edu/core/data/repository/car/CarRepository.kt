package ru.elvodor.edu.core.data.repository.car

import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.model.NetworkResult

/**
 * Repository interface for car operations.
 */
interface CarRepository {

    /**
     * Gets all available cars.
     * @param transmission тип трансмиссии
     *
     * @return List of TeacherCar
     */
    suspend fun searchAllCars(
        transmission: TransmissionType
    ): NetworkResult<List<TeacherCar>>
}
