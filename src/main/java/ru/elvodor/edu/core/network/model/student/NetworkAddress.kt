/*
 * Maps a student address between its serialized network form and the internal Address model, field
 * by field in both directions.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.Address
import ru.elvodor.edu.core.network.serializers.CityTypeSerializer

/**
 * Every field except id defaults to null, so input missing those keys still decodes; building is
 * read from the corpus key.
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

/**
 * A null type stays null; otherwise it goes through NetworkCityType's own converter.
 */
fun NetworkAddress.toInternalModel() = Address(
    id = id,
    type = type?.toInternalModel(),
    country = country,
    region = region,
    city = city,
    district = district,
    street = street,
    house = house,
    building = building,
    flat = flat
)

/**
 * Copies the same fields back, converting type only when it is non-null.
 */
fun Address.toNetworkModel() = NetworkAddress(
    id = id,
    type = type?.toNetworkModel(),
    country = country,
    region = region,
    city = city,
    district = district,
    street = street,
    house = house,
    building = building,
    flat = flat
)
