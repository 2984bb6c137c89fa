/*
 * Event raised when the user picks a GAI test, carrying its ID.
 */
package ru.elvodor.edu.feature.learn.model.gai

sealed interface GaiTestsListScreenUiEvent {
    data class GaiTestClicked(val gaiTestID: Int) : GaiTestsListScreenUiEvent
}
