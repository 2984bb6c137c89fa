/*
 * Collects pager page indices and reports the month at that index; an index outside months throws.
 */
package ru.elvodor.edu.feature.driving.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

internal class MonthChangeCollector(
    val onMonthChange: (LocalDate) -> Unit,
    private val months: List<LocalDate>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onMonthChange(months[value])
    }
}
