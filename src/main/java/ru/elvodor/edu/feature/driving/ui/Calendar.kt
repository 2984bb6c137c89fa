/*
 * Draws a swipeable month calendar for picking a date. CalendarPagerView builds thirteen
 * first-of-month dates, starting at the month of currentDate, and shows one per page of a
 * HorizontalPager, with arrow buttons and a month title above it. Each page filters vacantDates
 * and bookedDates down to its month and passes them to CalendarGrid. CalendarGrid emits seven
 * weekday headers, blank spacers for the offset of the first weekday, then one CalendarCell per
 * day. CalendarCustomLayout places those children in a seven-column grid sized from the available
 * width, while clicks flow back through onClickDate and page changes through onMonthChange.
 */
package ru.elvodor.edu.feature.driving.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import java.time.Month
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import ru.elvodor.edu.core.ui.R as UiR
import ru.elvodor.edu.feature.driving.R

/**
 * Draws one square day cell whose look is chosen by priority: selected wins over booked, booked
 * over enabled, and anything else is shown dimmed at 0.4 alpha. Today is drawn as a circle, and
 * other days as rounded squares with 12 dp corners.
 */
@Composable
private fun CalendarCell(
    date: LocalDate,
    isEnabled: Boolean,
    isBooked: Boolean,
    isSelected: Boolean,
    isPast: Boolean,
    isToday: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dayText = date.dayOfMonth.toString()

    // The same shape is used for the clip, the background and the booked border, so today's cell
    // stays circular in every state.
    val shape = if (isToday) CircleShape else RoundedCornerShape(12.dp)
    val commonModifier = Modifier
        .aspectRatio(1f)
        .fillMaxSize()

    // Цвета
    val primary = MaterialTheme.colorScheme.primary
    val primaryContainer = MaterialTheme.colorScheme.primaryContainer

    // Основной модификатор фона и границы
    val finalModifier = when {
        isSelected -> commonModifier.background(color = primary, shape = shape)

        // A booked day in the past keeps its border and fill but at 0.4 alpha, so it remains
        // visible while looking inactive.
        isBooked -> if (isPast) commonModifier
            .background(color = primaryContainer.copy(alpha = 0.4f))
            .border(width = 2.dp, color = primary.copy(alpha = 0.4f), shape)
            else commonModifier
            .background(color = primaryContainer)
            .border(width = 2.dp, color = primary, shape)

        isEnabled -> commonModifier.background(color = primaryContainer)

        else -> commonModifier.background(color = primaryContainer.copy(alpha = 0.4f))
    }

    // Text colour follows the same priority as the background: onPrimary on the selected fill, and
    // primary, full or dimmed, elsewhere.
    val color = when {
        isSelected -> MaterialTheme.colorScheme.onPrimary
        isBooked -> if (isPast) primary.copy(alpha = 0.4f) else primary
        isEnabled -> primary
        else -> primary.copy(alpha = 0.4f)
    }

    Box(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxSize()
            .padding(2.dp)
            .clip(shape)
            .clickable {
                // Only vacant days and booked days that are not in the past call onClick. Every
                // other cell is still clickable, but the click does nothing.
                if (isEnabled || (isBooked && !isPast)) {
                    onClick()
                }
            }
    ) {
        // The background is a separate child box drawn under the text, so the centred number sits
        // on top of it.
        Box(modifier = finalModifier)

        Text(
            modifier = Modifier.align(Alignment.Center),
            text = dayText,
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Maps ISO day numbers, 1 for Monday through 7 for Sunday, to short localized names. Any other
 * number gives null.
 */
@Composable
private fun getDayOfWeekShortName(dayOfWeek: Int): String? {
    return when (dayOfWeek) {
        1 -> stringResource(UiR.string.mon)
        2 -> stringResource(UiR.string.tue)
        3 -> stringResource(UiR.string.wed)
        4 -> stringResource(UiR.string.thu)
        5 -> stringResource(UiR.string.fri)
        6 -> stringResource(UiR.string.sat)
        7 -> stringResource(UiR.string.sun)
        else -> null
    }
}

/**
 * Returns the localized nominative month name shown in the pager title. The when covers all twelve
 * Month constants, so it needs no default branch.
 */
@Composable
fun Month.getName(): String {
    return when (this) {
        Month.JANUARY -> stringResource(UiR.string.january_nominative)
        Month.FEBRUARY -> stringResource(UiR.string.february_nominative)
        Month.MARCH -> stringResource(UiR.string.march_nominative)
        Month.APRIL -> stringResource(UiR.string.april_nominative)
        Month.MAY -> stringResource(UiR.string.may_nominative)
        Month.JUNE -> stringResource(UiR.string.june_nominative)
        Month.JULY -> stringResource(UiR.string.july_nominative)
        Month.AUGUST -> stringResource(UiR.string.august_nominative)
        Month.SEPTEMBER -> stringResource(UiR.string.september_nominative)
        Month.OCTOBER -> stringResource(UiR.string.october_nominative)
        Month.NOVEMBER -> stringResource(UiR.string.november_nominative)
        Month.DECEMBER -> stringResource(UiR.string.december_nominative)
    }
}

/**
 * Weekday header cell whose text sits at the bottom of the box. An out-of-range day number shows
 * as empty text.
 */
@Composable
private fun WeekdayCell(
    dayOfWeek: Int,
    modifier: Modifier = Modifier
) {
    val dayOfWeekShortName = getDayOfWeekShortName(dayOfWeek)
    Box(modifier = modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            text = dayOfWeekShortName ?: "",
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}

/**
 * Lays out children as a calendar grid. The first row takes the natural height of its children,
 * every later child is a fixed square, and rows wrap after seven columns.
 */
@Composable
private fun CalendarCustomLayout(
    modifier: Modifier = Modifier,
    horizontalGap: Dp = 2.dp,
    verticalGap: Dp = 2.dp,
    content: @Composable () -> Unit
) {
    // Gaps are converted to whole pixels here, so the cell arithmetic below works in integers.
    val hGap = LocalDensity.current.run { horizontalGap.roundToPx() }
    val vGap = LocalDensity.current.run { verticalGap.roundToPx() }

    val maxColumns = 7

    // Первые 7 элементов — заголовки дней недели, остальные — квадратные ячейки дней
    val measurePolicy = remember(hGap, vGap) {
        // The policy is remembered per gap pair and rebuilt only when a gap changes.
        MeasurePolicy { measurables, constraints ->
            val totalHorizontalGaps = hGap * (maxColumns - 1)
            val availableWidth = constraints.maxWidth - totalHorizontalGaps
            // Integer division drops the remainder. For example, maxWidth 720 px with a 5 px gap
            // gives availableWidth 690 and itemSize 98, leaving a few pixels unused on the right.
            val itemSize = availableWidth / maxColumns

            val firstRowMeasurables = measurables.take(7)
            val remainingMeasurables = measurables.drop(7)

            val firstRowPlaceables = firstRowMeasurables.map {
                it.measure(Constraints(
                    minWidth = itemSize,
                    maxWidth = itemSize,
                    minHeight = 0,
                    maxHeight = Constraints.Infinity
                ))
            }
            // The header row is as tall as the tallest header, or 0 when there are no children.
            val firstRowHeight = firstRowPlaceables.maxOfOrNull { it.height } ?: 0

            val remainingPlaceables = remainingMeasurables.map {
                // Day cells and spacers both get exactly itemSize by itemSize, so a Spacer fills
                // one grid slot as a blank day.
                it.measure(Constraints.fixed(width = itemSize, height = itemSize))
            }

            val positions = ArrayList<IntOffset>()
            var y = 0
            var x = 0

            firstRowPlaceables.forEach {
                positions.add(IntOffset(x, y))
                x += itemSize + hGap
            }

            x = 0
            y += firstRowHeight + vGap

            remainingPlaceables.forEach {
                positions.add(IntOffset(x, y))

                // Wrapping checks whether one more step would pass availableWidth. With itemSize
                // 98 and a gap of 5, each step is 103, so x runs 0, 103 and so on up to 618. At
                // 618 the next step would reach 721, which is over 690, so the following cell
                // starts a new row, giving seven cells per row.
                if (x + itemSize + hGap > availableWidth) {
                    x = 0
                    y += itemSize + vGap
                } else {
                    x += itemSize + hGap
                }
            }

            val allPlaceables = firstRowPlaceables + remainingPlaceables
            // When there are day cells, the height ends at the bottom of the last placed cell.
            // With only headers, it is the header row height.
            val layoutHeight = if (remainingPlaceables.isNotEmpty()) positions.lastOrNull()?.y?.plus(itemSize) ?: 0 else firstRowHeight

            // Positions were added in the same order as allPlaceables, headers first, so index i
            // matches in both lists.
            layout(constraints.maxWidth, layoutHeight) {
                allPlaceables.forEachIndexed { i, placeable ->
                    placeable.placeRelative(x = positions[i].x, y = positions[i].y)
                }
            }
        }
    }

    Layout(
        measurePolicy = measurePolicy,
        modifier = modifier,
        content = content
    )
}

/**
 * Builds the children of CalendarCustomLayout for one month. displayedMonth must be the first day
 * of its month, because its weekday sets the leading offset and the day count is derived from it.
 */
@Composable
private fun CalendarGrid(
    displayedMonth: LocalDate,
    onClickDay: (LocalDate) -> Unit,
    enabledDays: Set<LocalDate>,
    bookedDays: Set<LocalDate>,
    selectedDay: LocalDate?,
    modifier: Modifier = Modifier,
    currentDate: LocalDate
) {
    val weekdays = (1..7).toList()
    // ISO weekday value of the 1st, from 1 for Monday to 7 for Sunday.
    val firstDayOfWeek = displayedMonth.dayOfWeek.value
    // Adding one month and subtracting one day gives the last day of the month. For example, 1
    // February 2024 becomes 29 February 2024, so daysInMonth is 29.
    val daysInMonth = displayedMonth.plus(DatePeriod(months = 1, days = -1)).dayOfMonth
    val visibleDates = (1..daysInMonth).map { day ->
        LocalDate(year = displayedMonth.year, month = displayedMonth.month, dayOfMonth = day)
    }

    CalendarCustomLayout(
        modifier = modifier
    ) {
        weekdays.forEach { dayOfWeek ->
            WeekdayCell(dayOfWeek = dayOfWeek)
        }

        // One empty slot is added per weekday before the 1st. A month that starts on Wednesday
        // (value 3) gets two spacers, and one that starts on Monday gets none.
        for (i in 0..<(firstDayOfWeek - 1)) {
            Spacer(modifier = Modifier)
        }

        // isPast and isToday compare against currentDate rather than the device clock, so the
        // caller decides what counts as today.
        visibleDates.forEach { date ->
            CalendarCell(
                date = date,
                isEnabled = enabledDays.contains(date),
                isBooked = bookedDays.contains(date),
                isSelected = date == selectedDay,
                onClick = { onClickDay(date) },
                isPast = date < currentDate,
                isToday = date == currentDate
            )
        }
    }
}

/**
 * Shows the month of currentDate and the next twelve months. The selected date and the vacant and
 * booked sets come from the caller, while the page position is kept in this view's own state.
 */
@Composable
fun CalendarPagerView(
    selectedDate: LocalDate?,
    currentDate: LocalDate,
    vacantDates: Set<LocalDate>,
    bookedDates: Set<LocalDate>,
    onClickDate: (LocalDate) -> Unit,
    onMonthChange: (LocalDate) -> Unit,
    modifier: Modifier = Modifier
) {
    // Built once, with no key, so a later change of currentDate does not shift the months. Each
    // entry is the 1st of its month, which CalendarGrid relies on.
    val months = remember {
        val list = mutableListOf<LocalDate>()
        var month = LocalDate(currentDate.year, currentDate.month, 1)
        repeat(13) {
            list.add(month)
            month = month.plus(DatePeriod(months = 1))
        }
        list
    }
    val selectedIndexState = remember {
        // The list starts at the month of currentDate, so this search finds index 0.
        mutableIntStateOf(months.indexOfFirst { it.month == currentDate.month && it.year == currentDate.year })
    }
    // indexOfFirst returns -1 when nothing matches, and clamping it keeps initialPage inside the
    // page range.
    if (selectedIndexState.intValue < 0) selectedIndexState.intValue = 0
    val pagerState = rememberPagerState(
        initialPage = selectedIndexState.intValue,
        pageCount = { months.size }
    )
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier) {
        // Falls back to the current month if the page index is outside the list.
        val visibleMonth = months.getOrNull(pagerState.currentPage) ?: LocalDate(currentDate.year, currentDate.month, 1)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // Both arrows are disabled at the ends of the 13-page range. The onClick check repeats
            // the bound, so a click cannot scroll past the first or last page.
            IconButton(
                onClick = { if (pagerState.currentPage > 0) coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                enabled = pagerState.currentPage > 0
            ) {
                Icon(painter = painterResource(id = R.drawable.chevron_left), contentDescription = null)
            }
            Text(
                text = visibleMonth.month.getName(),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            IconButton(
                onClick = { if (pagerState.currentPage < months.size - 1) coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                enabled = pagerState.currentPage < months.size - 1
            ) {
                Icon(painter = painterResource(id = R.drawable.chevron_right), contentDescription = null)
            }
        }
        // snapshotFlow emits the initial target page and then each change. So onMonthChange runs
        // once for the first month on entry, and again as soon as a swipe or arrow click picks a
        // new target, before the scroll animation ends.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.targetPage }
                .collect { pageIndex ->
                    months.getOrNull(pageIndex)?.let { onMonthChange(it) }
                }
        }
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxHeight()
                .animateContentSize(),
        ) { page ->
            val displayedMonth = months[page]
            // Vacant days are limited to this page's month and to dates from currentDate onward,
            // so past vacancies render as disabled.
            val enabledDays = vacantDates.filter { it.year == displayedMonth.year && it.month == displayedMonth.month && it >= currentDate }.toSet()
            // Booked days are limited only to the month, so past bookings still show, dimmed by
            // CalendarCell.
            val bookedDaysInMonth = bookedDates.filter { it.year == displayedMonth.year && it.month == displayedMonth.month }.toSet()
            CalendarGrid(
                displayedMonth = displayedMonth,
                onClickDay = onClickDate,
                enabledDays = enabledDays,
                bookedDays = bookedDaysInMonth,
                selectedDay = selectedDate,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                currentDate = currentDate
            )
        }
    }
}
