/*
 * Serializable network form of an address patch, built from the domain AddressPatch by copying its
 * fields one to one.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.AddressPatch
import ru.elvodor.edu.core.network.serializers.CityTypeSerializer

/**
 * The city type is encoded through CityTypeSerializer, and building goes out under the JSON key
 * corpus.
 */
@Serializable
data class NetworkAddressPatch(
    @Serializable(CityTypeSerializer::class)
    val type: NetworkCityType,
    val country: String,
    val region: String,
    val city: String,
    val district: String,
    val street: String,
    val house: String,
    @SerialName("corpus") val building: String,
    val flat: String
)

/**
 * Copies each string field unchanged; only type is converted, through its own toNetworkModel.
 */
fun AddressPatch.toNetworkModel() =
    NetworkAddressPatch(
        type = type.toNetworkModel(),
        country = country,
        region = region,
        city = city,
        district = district,
        street = street,
        house = house,
        building = building,
        flat = flat
    )
