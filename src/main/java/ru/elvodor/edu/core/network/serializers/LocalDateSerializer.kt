/*
 * Decodes dates from year-month-day strings using NETWORK_DATE_FORMAT and encodes them with
 * LocalDate.toString. For four-digit years toString gives the same ISO year-month-day shape, so
 * written values read back.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.char
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * Unlike the other serializers, the serial name is the fixed string "LocalDate" rather than
     * the class name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        return LocalDate.parse(decoder.decodeString(), NETWORK_DATE_FORMAT)
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString())
    }
}

internal val NETWORK_DATE_FORMAT = LocalDate.Format {
    year()
    char('-')
    monthNumber()
    char('-')
    dayOfMonth()
}
