/*
 * Animates the pager forward one page from the current page.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
