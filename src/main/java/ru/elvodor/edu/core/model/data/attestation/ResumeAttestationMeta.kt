/*
 * Bundles start and end Instants with finished and passed flags; none has a default, so all four
 * must be given.
 */
package ru.elvodor.edu.core.model.data.attestation

import kotlinx.datetime.Instant

data class ResumeAttestationMeta(
    val endTime: Instant,
    val isFinished: Boolean,
    val isPassed: Boolean,
    val startTime: Instant
)
