/*
 * Converts NetworkCoordinates to a single "latitude, longitude" string and back. A null value is
 * written as an empty string, and any text that does not split into two numbers reads back as null
 * instead of throwing.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.common.NetworkCoordinates

internal object CoordinatesSerializer : KSerializer<NetworkCoordinates?> {
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): NetworkCoordinates? {
        val data = decoder.decodeString().split(",")
        // Exactly two comma-separated parts are needed. "55.7,37.6" yields two numbers, while ""
        // splits into one part and "1,2,3" into three, so both of those give null.
        return if (data.size == 2) {
            val lat = data[0].toDoubleOrNull()
            val lon = data[1].toDoubleOrNull()

            // If either part is not a valid number, the whole value is null, not a half-filled
            // coordinate.
            if (lat != null && lon != null) {
                NetworkCoordinates(lat, lon)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkCoordinates?,
    ) {
        if (value == null) {
            encoder.encodeString("")
        } else {
            encoder.encodeString("${value.latitude}, ${value.longitude}")
        }
    }
}
