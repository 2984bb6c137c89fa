/*
 * Converts NetworkExamType to and from a plain integer: decoding reads an Int and looks it up with
 * findByKey, and encoding writes value.key.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.exams.NetworkExamType

object ExamTypeSerializer : KSerializer<NetworkExamType> {
    /**
     * The serial name is this object's simple class name, and the INT kind makes formats emit a
     * bare number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkExamType = NetworkExamType.findByKey(
        decoder.decodeInt()
    )

    override fun serialize(encoder: Encoder, value: NetworkExamType) = encoder.encodeInt(value.key)
}
