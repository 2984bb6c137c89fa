/*
 * User actions that the running-attestation screen reports: picking an answer, opening the result,
 * or leaving.
 */
package ru.elvodor.edu.feature.learn.model.attestation.running

sealed interface RunningAttestationScreenUiEvent {
    /**
     * The chosen answer is identified by both its question ID and its answer ID.
     */
    data class AnswerClicked(val questionID: Int, val answerID: Int) :
        RunningAttestationScreenUiEvent

    data object AttestationResultClicked : RunningAttestationScreenUiEvent
    data object ExitAttestationClicked : RunningAttestationScreenUiEvent
}
