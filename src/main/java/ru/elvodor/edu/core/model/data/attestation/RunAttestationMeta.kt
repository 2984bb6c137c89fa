/*
 * Holds only a required start and end Instant, with no finished or passed flags.
 */
package ru.elvodor.edu.core.model.data.attestation

import kotlinx.datetime.Instant

data class RunAttestationMeta(
    val endTime: Instant,
    val startTime: Instant,
)
