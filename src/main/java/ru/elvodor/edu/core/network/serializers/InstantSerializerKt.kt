@file:JvmName("InstantSerializerKt")

package ru.elvodor.edu.core.network.serializers

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/**
 * Seconds are required; a value like "2024-01-05T10:00+03:00" fails to parse.
 */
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

    // Fraction may be absent or one to nine digits, so both ".5" and ".123456789" parse.
    optional {
        char('.')
        secondFraction(1, 9)
    }

    // The offset is mandatory; a local time with no offset is rejected.
    offset(UtcOffset.Formats.ISO)
}
