package ru.elvodor.edu.core.data.repository.car

import kotlinx.coroutines.flow.first
import ru.elvodor.edu.core.datastore.AppPreferencesDataSource
import ru.elvodor.edu.core.model.data.car.TeacherCar
import ru.elvodor.edu.core.model.data.car.TransmissionType
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

/**
 * Реализация [CarRepository] ([ElvodorCarRepository]) описывает методы получения автомобилей с помощью сетевого источника
 * [networkDataSource] и предоставляет данные с помощью [NetworkResult]
 *
 * @property networkDataSource сетевой источник данных [ElvodorNetworkDataSource] для запроса информации об автомобиле.
 *
 * @param preferencesDataSource источник данных предпочтений приложения [AppPreferencesDataSource], содержащий информацию о
 * текущем пользователе, например Access токены.
 */
class ElvodorCarRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
    private val preferencesDataSource: AppPreferencesDataSource
) : CarRepository {

    /**
     * @param transmission тип трансмиссии
     *
     * @return список автомобилей.
     */
    override suspend fun searchAllCars(transmission: TransmissionType): NetworkResult<List<TeacherCar>> =
        networkDataSource.searchAllCars(
            token = preferencesDataSource.userData.first().accessToken,
            transmission = transmission,
        )
}
