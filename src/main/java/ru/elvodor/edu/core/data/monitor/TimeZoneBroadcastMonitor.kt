/*
 * Turns time zone change broadcasts into one shared flow of kotlinx TimeZone values. A
 * callbackFlow emits the system default, registers a receiver that emits each new zone, and
 * unregisters it when collection ends. The result drops repeats, runs on the injected dispatcher
 * and is shared in the application scope.
 */
package ru.elvodor.edu.core.data.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.tracing.Trace
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinTimeZone

class TimeZoneBroadcastMonitor(
    private val context: Context,
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher
) : TimeZoneMonitor {

    override val currentTimeZone: SharedFlow<TimeZone> = callbackFlow {
        // Emitting before registration gives collectors a zone without waiting for a broadcast.
        trySend(TimeZone.currentSystemDefault())

        val receiver = object : BroadcastReceiver() {
            @Suppress("AnnotateVersionCheck")
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != Intent.ACTION_TIMEZONE_CHANGED) return

                // The zone id extra is only read on API 30+; otherwise the system default is used
                val zone = if (Build.VERSION.SDK_INT >= 30) {
                    val timeZone = intent.getStringExtra(Intent.EXTRA_TIMEZONE)
                    // SHORT_IDS lets an abbreviation such as EST resolve to a full region id; a
                    // missing extra leaves zone null.
                    timeZone?.let { ZoneId.of(timeZone, ZoneId.SHORT_IDS).toKotlinTimeZone() }
                } else {
                    null
                }

                trySend(zone ?: TimeZone.currentSystemDefault())
            }
        }

        Trace.beginSection("TimeZoneBroadcastReceiver.register")
        try {
            context.registerReceiver(
                receiver,
                IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
            )
        } finally {
            Trace.endSection()
        }

        // Emits again after registering to cover a change that arrived before the receiver was
        // active; distinctUntilChanged drops it if nothing changed.
        trySend(TimeZone.currentSystemDefault())

        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()
        .conflate()
        .flowOn(ioDispatcher)
        .shareIn(applicationScope, SharingStarted.WhileSubscribed(5000), replay = 1)
}
