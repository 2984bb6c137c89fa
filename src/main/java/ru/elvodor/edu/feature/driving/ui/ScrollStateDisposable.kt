/*
 * Cleanup result for a disposable effect that, when the effect leaves composition or restarts,
 * reports the list's current first visible item index and scroll offset as a ScrollStateChanged
 * event.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import ru.elvodor.edu.feature.driving.model.DrivingScreenUiEvent

private class ScrollStateDisposable(
    private val onUiEvent: (DrivingScreenUiEvent) -> Unit,
    private val lazyListState: LazyListState
) : DisposableEffectResult {
    override fun dispose() {
        onUiEvent(
            DrivingScreenUiEvent.ScrollStateChanged(
                firstVisibleItemIndex = lazyListState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = lazyListState.firstVisibleItemScrollOffset
            )
        )
    }

}
