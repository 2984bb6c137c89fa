/*
 * Lists the three states an attestation can be in: running, passed or failed.
 */
package ru.elvodor.edu.feature.learn.model.attestation.running

enum class AttestationStatus {
    RUNNING, PASSED, FAILED
}
