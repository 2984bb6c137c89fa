@file:JvmName("NetworkAddressKt")

package ru.elvodor.edu.core.network.model.student

import ru.elvodor.edu.core.model.data.student.Address

/**
 * Field-for-field mapping to Address. A null type stays null rather than failing.
 * Address.toNetworkModel below mirrors it, so a round trip keeps every value.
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
