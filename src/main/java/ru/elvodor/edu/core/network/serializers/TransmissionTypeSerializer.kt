/*
 * Converts NetworkTransmissionType to and from a bare integer in serialized data. Encoding writes
 * value.key, and decoding reads an int and resolves it through NetworkTransmissionType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.car.NetworkTransmissionType

/**
 * Maps NetworkTransmissionType to its integer key.
 */
object TransmissionTypeSerializer : KSerializer<NetworkTransmissionType> {
    /**
     * Declared as a primitive INT, so formats write a plain number rather than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkTransmissionType = NetworkTransmissionType.findByKey(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: NetworkTransmissionType) = encoder.encodeInt(value.key)
}
