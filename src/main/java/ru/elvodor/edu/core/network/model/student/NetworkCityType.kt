package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.CityTypeSerializer

@Serializable(CityTypeSerializer::class)
enum class NetworkCityType(val key: Int) {
    CITY(1),
    URBAN_TYPE_SETTLEMENT(2),
    VILLAGE_WITH_CHURCH(3),
    VILLAGE_WITHOUT_CHURCH(4);

    companion object {
        /**
         * first throws NoSuchElementException when no entry has the key, for example findByKey(5).
         */
        fun findByKey(key: Int) = entries.first { it.key == key }
    }
}
