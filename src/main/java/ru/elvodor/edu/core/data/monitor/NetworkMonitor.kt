/*
 * Contract for a stream reporting whether the device is online.
 */
package ru.elvodor.edu.core.data.monitor

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val isOnline: Flow<Boolean>
}
