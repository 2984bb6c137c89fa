/*
 * Contract for a stream of the time zone currently in effect.
 */
package ru.elvodor.edu.core.data.monitor

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone

interface TimeZoneMonitor {
    val currentTimeZone: Flow<TimeZone>
}
