/*
 * Closed set of user actions on the learn screen; being sealed, a `when` over it can be
 * exhaustive.
 */
package ru.elvodor.edu.feature.learn.model

sealed interface LearnScreenUiEvent {

    data object UserMistakesClicked: LearnScreenUiEvent

    data object GaiTestsClicked: LearnScreenUiEvent

    data object TopicsClicked: LearnScreenUiEvent

    data object IntermediateAttestationClicked: LearnScreenUiEvent

    data object FinalAttestationClicked: LearnScreenUiEvent
}
