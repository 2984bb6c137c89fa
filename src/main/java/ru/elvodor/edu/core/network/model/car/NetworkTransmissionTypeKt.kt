package ru.elvodor.edu.core.network.model.car

import ru.elvodor.edu.core.model.data.car.TransmissionType

/**
 * The when has no else branch, so a new entry in either enum fails to compile until it is mapped
 * here.
 */
fun NetworkTransmissionType.toInternalModel(): TransmissionType {
    return when (this) {
        NetworkTransmissionType.MANUAL -> TransmissionType.MANUAL
        NetworkTransmissionType.AUTOMATIC -> TransmissionType.AUTOMATIC
        NetworkTransmissionType.MANUAL_PLUS_AUTOMATIC -> TransmissionType.MANUAL_PLUS_AUTOMATIC
    }
}

/**
 * Inverse of toInternalModel, so a round trip returns the same entry.
 */
fun TransmissionType.toNetworkModel(): NetworkTransmissionType {
    return when (this) {
        TransmissionType.MANUAL -> NetworkTransmissionType.MANUAL
        TransmissionType.AUTOMATIC -> NetworkTransmissionType.AUTOMATIC
        TransmissionType.MANUAL_PLUS_AUTOMATIC -> NetworkTransmissionType.MANUAL_PLUS_AUTOMATIC
    }
}
