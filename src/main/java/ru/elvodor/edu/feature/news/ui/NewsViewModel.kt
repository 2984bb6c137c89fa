/*
 * Loads news from the repository on a background coroutine and publishes it as a state flow,
 * grouping the items into sections by local calendar date. Construction starts the first load, and
 * a refresh event reloads with the refresh flag set. Each load emits Loading first, then Success
 * or Error depending on the network result.
 */
package ru.elvodor.edu.feature.news.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.elvodor.edu.core.data.repository.news.NewsRepository
import ru.elvodor.edu.core.model.data.news.News
import ru.elvodor.edu.core.network.model.NetworkResult
import ru.elvodor.edu.core.ui.asStringRes
import ru.elvodor.edu.core.ui.model.UNKNOWN_ERROR_SNACKBAR_STATE
import ru.elvodor.edu.feature.news.model.NewsDateSection
import ru.elvodor.edu.feature.news.model.NewsUiEvent
import ru.elvodor.edu.feature.news.model.NewsUiState

internal class NewsViewModel(
    private val applicationContext: Context,
    private val newsRepository: NewsRepository
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<NewsUiState>(NewsUiState.Loading)
    // Exposed as read-only; only this view model emits through mutableUiState.
    val uiState: StateFlow<NewsUiState> = mutableUiState

    init {
        fetchNews(false)
    }

    fun onUiEvent(event: NewsUiEvent) {
        when (event) {
            NewsUiEvent.NewsRefresh -> fetchNews(true)
        }
    }

    private fun fetchNews(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted before every fetch, so a refresh replaces the shown content with
            // the loading state until the result arrives.
            mutableUiState.emit(NewsUiState.Loading)

            val getNewsResult = newsRepository.getNews(refresh)

            if (getNewsResult is NetworkResult.Success) {
                mutableUiState.emit(
                    NewsUiState.Success(makeNewsDateSections(getNewsResult.value))
                )
            }

            // If the result is neither Success nor one of these two error kinds, the state stays
            // at Loading.
            if (getNewsResult is NetworkResult.HttpRequestError ||
                getNewsResult is NetworkResult.NetworkProviderError
            ) {
                mutableUiState.emit(
                    NewsUiState.Error(UNKNOWN_ERROR_SNACKBAR_STATE)
                )
            }
        }
    }

    private fun makeNewsDateSections(
        news: List<News>
    ): List<NewsDateSection> {
        // Items are grouped by their date in the device's current time zone, so an item's section
        // can change with the zone. Within a day, getOrPut keeps the items in input order.
        val newsSectionsMap = mutableMapOf<LocalDate, MutableList<News>>()
        news.forEach { newsItem ->
            val localDate = newsItem.date.toLocalDateTime(TimeZone.currentSystemDefault()).date
            newsSectionsMap.getOrPut(localDate) { mutableListOf() }.add(newsItem)
        }
        // Sort by the calendar date, not by the formatted text
        return newsSectionsMap.entries
            .sortedByDescending { entry -> entry.key }
            .map { (date, news) ->
                NewsDateSection(
                    date = date.toNewsDateFormat(applicationContext),
                    news = news
                )
            }
    }
}

/**
 * Produces the day number, the month name and a comma, then the weekday name, for example "5
 * March, Tuesday", using localized strings.
 */
private fun LocalDate.toNewsDateFormat(context: Context): String = buildString {
    append("$dayOfMonth")
    append(" ")
    append("${context.getString(month.asStringRes())},")
    append(" ${context.getString(dayOfWeek.asStringRes())}")
}
