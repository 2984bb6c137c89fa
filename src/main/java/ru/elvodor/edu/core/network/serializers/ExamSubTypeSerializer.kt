/*
 * Maps NetworkExamSubType to and from a JSON integer. Serializing writes value.key, and
 * deserializing reads an int and resolves it through NetworkExamSubType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.exams.NetworkExamSubType

internal object ExamSubTypeSerializer : KSerializer<NetworkExamSubType> {
    /**
     * The INT primitive descriptor means the subtype is read and written as a number, with this
     * object's class name as its serial name.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkExamSubType {
        val code = decoder.decodeInt()
        return NetworkExamSubType.findByKey(code)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkExamSubType,
    ) {
        encoder.encodeInt(value.key)
    }
}
