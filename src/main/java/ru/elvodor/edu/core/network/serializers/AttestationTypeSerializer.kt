/*
 * Maps NetworkAttestationType to and from a bare integer in JSON. Encoding writes the value's key,
 * and decoding reads an int and resolves it through findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.attestation.NetworkAttestationType

internal object AttestationTypeSerializer : KSerializer<NetworkAttestationType> {
    /**
     * The descriptor has kind INT and is named after this object's class, so the field appears as
     * a plain JSON number rather than a string or an object.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkAttestationType {
        val code = decoder.decodeInt()
        return NetworkAttestationType.findByKey(code)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkAttestationType,
    ) {
        encoder.encodeInt(value.key)
    }
}
