/*
 * Stores NetworkMediaFileType as an integer code: encoding emits value.key, and decoding turns the
 * read Int back into a type with NetworkMediaFileType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.common.NetworkMediaFileType

object MediaFileTypeSerializer : KSerializer<NetworkMediaFileType> {
    /**
     * The INT primitive kind, with the object's simple class name as serial name, lets formats
     * treat the field as a plain number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkMediaFileType = NetworkMediaFileType.findByKey(
        decoder.decodeInt()
    )

    override fun serialize(encoder: Encoder, value: NetworkMediaFileType) = encoder.encodeInt(value.key)
}
