/*
 * Maps settlement types one to one between the network layer and the domain CityType, in both
 * directions, and looks each network type up by its integer key.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.CityTypeSerializer
import ru.elvodor.edu.core.model.data.student.CityType

/**
 * Encoding and decoding go through CityTypeSerializer instead of the default enum-name format.
 */
@Serializable(CityTypeSerializer::class)
enum class NetworkCityType(val key: Int) {
    CITY(1),
    URBAN_TYPE_SETTLEMENT(2),
    VILLAGE_WITH_CHURCH(3),
    VILLAGE_WITHOUT_CHURCH(4);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the key; for example, findByKey(5)
         * throws.
         */
        fun findByKey(key: Int) = entries.first { it.key == key }
    }
}

/**
 * The when is exhaustive, so a new NetworkCityType constant stops compilation until it is mapped
 * here, and toNetworkModel does the same for CityType.
 */
internal fun NetworkCityType.toInternalModel(): CityType = when (this) {
    NetworkCityType.CITY -> CityType.CITY
    NetworkCityType.URBAN_TYPE_SETTLEMENT -> CityType.URBAN_TYPE_SETTLEMENT
    NetworkCityType.VILLAGE_WITH_CHURCH -> CityType.VILLAGE_WITH_CHURCH
    NetworkCityType.VILLAGE_WITHOUT_CHURCH -> CityType.VILLAGE_WITHOUT_CHURCH
}

internal fun CityType.toNetworkModel(): NetworkCityType = when (this) {
    CityType.CITY -> NetworkCityType.CITY
    CityType.URBAN_TYPE_SETTLEMENT -> NetworkCityType.URBAN_TYPE_SETTLEMENT
    CityType.VILLAGE_WITH_CHURCH -> NetworkCityType.VILLAGE_WITH_CHURCH
    CityType.VILLAGE_WITHOUT_CHURCH -> NetworkCityType.VILLAGE_WITHOUT_CHURCH
}
