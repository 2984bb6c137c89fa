/*
 * Models the news screen's three states: loading, an error carrying snackbar state, or news
 * grouped into date sections.
 */
package ru.elvodor.edu.feature.news.model

import ru.elvodor.edu.core.ui.model.SnackbarState

internal sealed interface NewsUiState {
    data object Loading : NewsUiState
    data class Error(val snackbarState: SnackbarState) : NewsUiState
    data class Success(
        val newsSections: List<NewsDateSection>
    ) : NewsUiState
}
