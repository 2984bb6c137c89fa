/*
 * Models user actions the news screen can send; the only one is a refresh request.
 */
package ru.elvodor.edu.feature.news.model

internal sealed interface NewsUiEvent {
    data object NewsRefresh : NewsUiEvent
}
