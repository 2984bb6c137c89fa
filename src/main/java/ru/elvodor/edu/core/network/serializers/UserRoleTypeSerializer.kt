/*
 * Converts NetworkUserRoleType to and from a bare integer. Encoding writes value.key, and decoding
 * reads an int and looks the role up with NetworkUserRoleType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.user.NetworkUserRoleType

/**
 * Maps NetworkUserRoleType to its integer key.
 */
object UserRoleTypeSerializer : KSerializer<NetworkUserRoleType> {
    /**
     * The INT primitive descriptor, named after this object's simple class name, makes formats
     * emit a plain number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkUserRoleType = NetworkUserRoleType.findByKey(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: NetworkUserRoleType) = encoder.encodeInt(value.key)
}
