/*
 * Mirrors the domain TransmissionType as a network enum that carries an integer key, and the
 * extension functions below convert between the two enums constant by constant.
 */
package ru.elvodor.edu.core.network.model.car

import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.car.TransmissionType

@Serializable(with = TransmissionTypeSerializer::class)
enum class NetworkTransmissionType(val key: Int) {
    MANUAL(0),
    AUTOMATIC(1),
    MANUAL_PLUS_AUTOMATIC(2);

    companion object {
        /**
         * Scans the entries in order and returns the first with a matching key, so keys 0 to 2
         * give MANUAL, AUTOMATIC and MANUAL_PLUS_AUTOMATIC, while an unknown key such as 3 throws
         * NoSuchElementException.
         */
        fun findByKey(key: Int): NetworkTransmissionType {
            return NetworkTransmissionType.entries.first { it.key == key }
        }
    }
}

fun NetworkTransmissionType.toInternalModel(): TransmissionType {
    // The when has no else branch, so adding a constant to either enum stops compilation until
    // both mappings cover it.
    return when (this) {
        NetworkTransmissionType.MANUAL -> TransmissionType.MANUAL
        NetworkTransmissionType.AUTOMATIC -> TransmissionType.AUTOMATIC
        NetworkTransmissionType.MANUAL_PLUS_AUTOMATIC -> TransmissionType.MANUAL_PLUS_AUTOMATIC
    }
}

fun TransmissionType.toNetworkModel(): NetworkTransmissionType {
    return when (this) {
        TransmissionType.MANUAL -> NetworkTransmissionType.MANUAL
        TransmissionType.AUTOMATIC -> NetworkTransmissionType.AUTOMATIC
        TransmissionType.MANUAL_PLUS_AUTOMATIC -> NetworkTransmissionType.MANUAL_PLUS_AUTOMATIC
    }
}
