/*
 * Holds the first visible item index and its scroll offset.
 */
package ru.elvodor.edu.feature.driving.model

data class ScrollState(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int
)
