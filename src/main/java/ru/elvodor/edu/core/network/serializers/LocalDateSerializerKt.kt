@file:JvmName("LocalDateSerializerKt")

package ru.elvodor.edu.core.network.serializers

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.char

/**
 * Date only, with dash separators; a full timestamp will not parse.
 */
internal val NETWORK_DATE_FORMAT = LocalDate.Format {
    year()
    char('-')
    monthNumber()
    char('-')
    dayOfMonth()
}
