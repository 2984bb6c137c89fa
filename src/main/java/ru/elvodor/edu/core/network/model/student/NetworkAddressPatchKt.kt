@file:JvmName("NetworkAddressPatchKt")

package ru.elvodor.edu.core.network.model.student

import ru.elvodor.edu.core.model.data.student.AddressPatch

/**
 * Copies every field one to one; only the city type needs its own conversion to the network enum.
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
