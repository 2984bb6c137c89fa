/*
 * Defines the attestation start screen's one user action: pressing run.
 */
package ru.elvodor.edu.feature.learn.model.attestation.start

internal sealed interface StartAttestationScreenUiEvent {
    data object RunAttestationClicked : StartAttestationScreenUiEvent
}
