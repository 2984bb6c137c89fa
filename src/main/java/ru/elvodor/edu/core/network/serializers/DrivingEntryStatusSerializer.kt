/*
 * Maps NetworkDrivingEntryStatus to and from a JSON integer. Encoding emits value.key, and
 * decoding reads an int and resolves it through NetworkDrivingEntryStatus.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.driving.NetworkDrivingEntryStatus

internal object DrivingEntryStatusSerializer : KSerializer<NetworkDrivingEntryStatus> {
    /**
     * The primitive INT descriptor tells the format to expect a number for this status, named
     * after this object's class.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkDrivingEntryStatus {
        val code = decoder.decodeInt()
        return NetworkDrivingEntryStatus.findByKey(code)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkDrivingEntryStatus,
    ) {
        encoder.encodeInt(value.key)
    }
}
