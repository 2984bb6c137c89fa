/*
 * Two sets of calendar dates, booked and vacant, without time of day.
 */
package ru.elvodor.edu.core.model.data.driving

import kotlinx.datetime.LocalDate

data class AvailableDates(
    val bookedDates: Set<LocalDate>,
    val vacantDates: Set<LocalDate>
)
