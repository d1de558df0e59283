/*
 * Shows a month-by-month day picker for the days from startDate to endDate, with days that cannot
 * be picked greyed out. The date range is first flattened into a list of CalendarItem entries: a
 * month header, then a weekday header, then one Day per date, with headers inserted at each change
 * of month. That list then fills a 7-column lazy grid. Header items span the whole row. A month's
 * first day is widened so that it lands under its weekday. Taps on enabled days are passed to
 * onDayClick, and the day equal to selectedDate is drawn highlighted.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun DSCalendar(
    startDate: LocalDate,
    endDate: LocalDate,
    disabledDate: List<LocalDateTime>,
    onDayClick: (LocalDateTime) -> Unit,
    selectedDate: LocalDateTime?,
) {
    // Weekday labels in French, ordered Monday to Sunday to match ISO dayOfWeek values 1 to 7,
    // which the grid spans below rely on.
    val listOfDay = listOf("Lun", "Mar", "Mer", "Jeu", "Ven", "Sam", "Dim")
    // Monday of the week containing startDate
    val startOfWeek = startDate.minusDays(startDate.dayOfWeek.value - 1L)
    // Consecutive days from that Monday up to and including endDate. If endDate falls before that
    // Monday, the list is empty and the grid shows nothing.
    val dates = generateSequence(startOfWeek) { it.plusDays(1) }.takeWhile { !it.isAfter(endDate) }.toList()
    val calendarItems =
        mutableListOf<CalendarItem>().apply {
            // Only the month number is tracked. Because dates are consecutive, any change of year
            // also changes the month, so the month number is enough to detect a new month.
            var lastMonth: Int? = null
            dates.forEach { date ->
                val month = date.monthValue
                val year = date.year
                // The first date always starts a new month block, so the grid never opens with
                // days that have no headers.
                if (lastMonth == null || lastMonth != month) {
                    add(CalendarItem.MonthHeader(month, year))
                    add(CalendarItem.WeekHeader)
                    lastMonth = month
                }
                // Padding days between the Monday and startDate are listed but disabled. A
                // disabledDate entry only matches if it is exactly midnight of that day, since
                // each date is compared as atStartOfDay.
                val isDisabled = date.isBefore(startDate) || date.isAfter(endDate) || disabledDate.contains(date.atStartOfDay())
                add(CalendarItem.Day(date.atStartOfDay(), isDisabled))
            }
        }.toList()
    // The grid is inset 16 dp on every side, and the header rows and days share that inner width.
    Column(
        modifier = Modifier.padding(
            Spacing.DP_16,
        ),
    ) {
        // The height is capped at 500 dp, so a long range scrolls inside the grid rather than
        // growing without limit.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier =
                Modifier
                    .heightIn(max = 500.dp)
                    .fillMaxWidth(),
        ) {
            // Headers span all 7 columns, and each day takes one column, except a month's first day,
            // which also covers the empty columns before its weekday.
            items(
                calendarItems,
                span = { item ->
                    when (item) {
                        is CalendarItem.MonthHeader -> GridItemSpan(7)
                        is CalendarItem.WeekHeader -> GridItemSpan(7)
                        is CalendarItem.Day -> GridItemSpan(if (item.date.dayOfMonth == 1) item.date.dayOfWeek.value else 1)
                        else -> GridItemSpan(1)
                    }
                },
            ) { item ->
                when (item) {
                    is CalendarItem.MonthHeader -> {
                        // Builds the header label from the first of the month, for example month 3
                        // of 2024 gives "mars 2024", then capitalises the first letter to give
                        // "Mars 2024".
                        val month =
                            LocalDate
                                .of(
                                    item.year,
                                    item.month,
                                    1,
                                ).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRENCH))
                                .replaceFirstChar { it.uppercase() }
                        Text(
                            text = month,
                            modifier =
                                Modifier
                                    .padding(vertical = Spacing.DP_8)
                                    .fillMaxWidth(),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W700,
                            textAlign = TextAlign.Start,
                        )
                    }
                    is CalendarItem.WeekHeader -> {
                        // Each label gets an equal weight, so the seven labels split the row into
                        // the same seven columns the days use.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                        ) {
                            // Labels appear in list order, Monday first, above the first grid
                            // column.
                            listOfDay.forEach { day ->
                                Text(
                                    text = day,
                                    modifier =
                                        Modifier.weight(1f),
                                    color = MaterialTheme.dsColorsV2.textTertiary,
                                    fontSize = FontSize.TEXT_XS,
                                    fontWeight = FontWeight.W600,
                                    textAlign = TextAlign.Center,
                                    lineHeight = FontSize.TEXT_LG,
                                )
                            }
                        }
                    }
                    is CalendarItem.Day -> {
                        // Dates are kept at midnight, so equality with selectedDate only holds if
                        // selectedDate is also at midnight.
                        val date = item.date
                        // Disabled state is recomputed here from the same three rules used when
                        // the list was built.
                        val isDisabled = date.toLocalDate().isBefore(startDate) || date.toLocalDate().isAfter(endDate) || disabledDate.contains(date)
                        // On a month's first day the cell spans dayOfWeek columns, and the circle
                        // takes 1/dayOfWeek of that width, pushed to the end. For example, a first
                        // falling on a Friday spans 5 columns and draws a one-column circle in
                        // column 5. On every other day the fraction is 1/1, so the circle fills
                        // its single cell.
                        Box(
                            modifier =
                                Modifier
                                    .wrapContentWidth(Alignment.End)
                                    .fillMaxWidth(1f / (if (date.dayOfMonth == 1) date.dayOfWeek.value else 1))
                                    .aspectRatio(1f)
                                    .clip(CircleShape)
                                    .background(
                                        if (selectedDate != null && date.isEqual(selectedDate)) {
                                            // Background of the selected day.
                                            MaterialTheme.dsColorsV2.backgroundTertiary
                                        } else {
                                            // Every other day, enabled or not, gets a white
                                            // background.
                                            MaterialTheme.dsColorsV2.white
                                        },
                                        shape = RoundedCornerShape(Radius.FULL),
                                    ).clickable {
                                        // Disabled days still receive taps, but nothing is passed
                                        // on for them.
                                        if (!isDisabled) {
                                            onDayClick(date)
                                        }
                                    },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The day-of-month number drawn inside the circle, centred, and bold
                            // only when the day is selected.
                            Text(
                                text = date.dayOfMonth.toString(),
                                color =
                                    when {
                                        (selectedDate != null && date.isEqual(selectedDate)) -> MaterialTheme.dsColorsV2.textSecondary
                                        // Selection is checked first, so a selected day that is
                                        // also disabled uses the selected colour rather than the
                                        // disabled one.
                                        isDisabled -> MaterialTheme.dsColorsV2.textDisabled
                                        else -> MaterialTheme.dsColorsV2.textPrimary
                                    },
                                fontSize = FontSize.TEXT_MD,
                                fontWeight = if (selectedDate != null && date.isEqual(selectedDate)) FontWeight.W700 else FontWeight.W400,
                                textAlign = TextAlign.Center,
                                lineHeight = FontSize.DISPLAY_XS,
                            )
                        }
                    }
                }
            }
        }
    }
}
