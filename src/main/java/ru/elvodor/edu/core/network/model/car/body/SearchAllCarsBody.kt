/*
 * Serializable body that carries a single transmission value, encoded with
 * TransmissionTypeSerializer on both the property and the enum.
 */
package ru.elvodor.edu.core.network.model.car.body

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.car.NetworkTransmissionType
import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer

@Serializable
data class SearchAllCarsBody(
    @Serializable(with = TransmissionTypeSerializer::class)
    val transmission: NetworkTransmissionType
)
