/*
 * Maps kotlinx-datetime months and weekdays to Android string resource ids, so UI code can pass a
 * date part to stringResource. Months resolve to genitive forms for dates such as «5 января», and
 * weekdays resolve to their plain names.
 */
package ru.elvodor.edu.core.ui

import androidx.annotation.StringRes
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Month

/**
 * Название месяца в родительном падеже («5 января»).
 */
@StringRes
fun Month.asStringRes(): Int = when (this) {
    Month.JANUARY -> R.string.january_genitive
    Month.FEBRUARY -> R.string.february_genitive
    Month.MARCH -> R.string.march_genitive
    Month.APRIL -> R.string.april_genitive
    Month.MAY -> R.string.may_genitive
    Month.JUNE -> R.string.june_genitive
    Month.JULY -> R.string.july_genitive
    Month.AUGUST -> R.string.august_genitive
    Month.SEPTEMBER -> R.string.september_genitive
    Month.OCTOBER -> R.string.october_genitive
    Month.NOVEMBER -> R.string.november_genitive
    Month.DECEMBER -> R.string.december_genitive
    else -> error("Unknown month $this")
}

/**
 * Gives one plain-form name resource per DayOfWeek, while the month mapping above uses the
 * genitive instead.
 */
@StringRes
fun DayOfWeek.asStringRes(): Int = when (this) {
    DayOfWeek.MONDAY -> R.string.monday
    DayOfWeek.TUESDAY -> R.string.tuesday
    DayOfWeek.WEDNESDAY -> R.string.wednesday
    DayOfWeek.THURSDAY -> R.string.thursday
    DayOfWeek.FRIDAY -> R.string.friday
    DayOfWeek.SATURDAY -> R.string.saturday
    DayOfWeek.SUNDAY -> R.string.sunday
    else -> error("Unknown day $this")
}
