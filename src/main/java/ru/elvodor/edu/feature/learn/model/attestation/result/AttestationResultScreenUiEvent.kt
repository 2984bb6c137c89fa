/*
 * Sole user action on the attestation result screen: leaving it.
 */
package ru.elvodor.edu.feature.learn.model.attestation.result

sealed interface AttestationResultScreenUiEvent {

    data object ExitAttestationResult: AttestationResultScreenUiEvent
}
