package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.CityTypeSerializer

/**
 * Serialized address record. Only id is required; every other field defaults to null, so absent
 * keys decode as null. The JSON key "corpus" maps to building, and type goes through
 * CityTypeSerializer.
 */
@Serializable
data class NetworkAddress(
    val id: Int,
    @Serializable(with = CityTypeSerializer::class)
    val type: NetworkCityType? = null,
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,
    val district: String? = null,
    val street: String? = null,
    val house: String? = null,
    @SerialName("corpus")
    val building: String? = null,
    val flat: String? = null
)
