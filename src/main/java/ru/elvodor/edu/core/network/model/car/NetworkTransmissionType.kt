package ru.elvodor.edu.core.network.model.car

import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TransmissionTypeSerializer::class)
enum class NetworkTransmissionType(val key: Int) {
    MANUAL(0),
    AUTOMATIC(1),
    MANUAL_PLUS_AUTOMATIC(2);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this key, e.g. findByKey(3).
         */
        fun findByKey(key: Int): NetworkTransmissionType {
            return NetworkTransmissionType.entries.first { it.key == key }
        }
    }
}
