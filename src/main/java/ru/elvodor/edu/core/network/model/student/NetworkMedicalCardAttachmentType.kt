/*
 * Pairs each attachment side with an integer key. MedicalCardAttachmentTypeSerializer handles
 * serialization.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.serializers.MedicalCardAttachmentTypeSerializer

@Serializable(with = MedicalCardAttachmentTypeSerializer::class)
enum class NetworkMedicalCardAttachmentType(val key: Int) {
    FRONT(0),
    BACK(1);

    companion object {
        /**
         * Throws NoSuchElementException for any key other than 0 or 1.
         */
        fun findByKey(key: Int): NetworkMedicalCardAttachmentType = NetworkMedicalCardAttachmentType.entries.first { it.key == key }
    }
}
