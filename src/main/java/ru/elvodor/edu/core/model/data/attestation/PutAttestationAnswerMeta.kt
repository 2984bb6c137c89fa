/*
 * Pairs the isFinished and isPassed flags as immutable data, compared by value.
 */
package ru.elvodor.edu.core.model.data.attestation

data class PutAttestationAnswerMeta(
    val isFinished: Boolean,
    val isPassed: Boolean
)
