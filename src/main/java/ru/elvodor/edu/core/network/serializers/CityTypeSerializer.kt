/*
 * Maps NetworkCityType to and from a JSON integer. Serializing writes value.key, and deserializing
 * reads an int and hands it to NetworkCityType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.student.NetworkCityType

internal object CityTypeSerializer : KSerializer<NetworkCityType> {
    /**
     * With an INT primitive descriptor, formats expect a number such as 2 in this position, not
     * quoted text.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkCityType {
        val code = decoder.decodeInt()
        return NetworkCityType.findByKey(code)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkCityType,
    ) {
        encoder.encodeInt(value.key)
    }
}
