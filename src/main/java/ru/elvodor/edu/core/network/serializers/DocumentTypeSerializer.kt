/*
 * Maps NetworkDocumentType to and from a JSON integer. It writes the value's key, and it reads an
 * int and resolves it with NetworkDocumentType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.student.NetworkDocumentType

internal object DocumentTypeSerializer : KSerializer<NetworkDocumentType> {
    /**
     * The INT kind makes the document type travel as a number, and the descriptor name is taken
     * from this object's simple class name.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkDocumentType {
        val code = decoder.decodeInt()
        return NetworkDocumentType.findByKey(code)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkDocumentType,
    ) {
        encoder.encodeInt(value.key)
    }
}
