/*
 * Reads instants in a fixed network timestamp shape and writes them back through the library's
 * ISO-8601 serializer. NETWORK_DATE_TIME_FORMAT defines the accepted input and is internal, so
 * other code in the module can share it.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.datetime.Instant
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom [KSerializer] for [Instant] that uses [NETWORK_DATE_TIME_FORMAT] for parsing
 * and writes values as ISO-8601.
 */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        val value = decoder.decodeString()
        // The format requires an offset, so the text must name one, e.g. Z or +03:00; a string
        // without an offset does not parse.
        return Instant.parse(value, NETWORK_DATE_TIME_FORMAT)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        InstantIso8601Serializer.serialize(encoder, value)
    }
}

internal val NETWORK_DATE_TIME_FORMAT = DateTimeComponents.Format {
    year()
    char('-')
    monthNumber()
    char('-')
    dayOfMonth()
    char('T')

    hour()
    char(':')
    minute()
    char(':')
    second()

    // Fractional seconds may be absent or have 1 to 9 digits, so both ...:ss and ...:ss.123456 are
    // accepted.
    optional {
        char('.')
        secondFraction(1, 9)
    }

    offset(UtcOffset.Formats.ISO)
}
