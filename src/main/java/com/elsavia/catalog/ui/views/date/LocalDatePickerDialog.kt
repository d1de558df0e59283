/*
 * Wraps the platform DatePickerDialog so callers pass and receive LocalDate values, shifting
 * between LocalDate's 1-based months and the picker's 0-based ones. The max-date methods change
 * the same dialog and return it, so they can be chained before showing.
 */
package com.elsavia.catalog.ui.views.date

import android.app.DatePickerDialog
import android.content.Context
import androidx.annotation.StyleRes
import com.elsavia.catalog.util.toMillis
import kotlin.reflect.KMutableProperty0
import org.threeten.bp.LocalDate

class LocalDatePickerDialog(
		context: Context,
		@StyleRes themeResId: Int,
		date: LocalDate,
		listener: ((LocalDate) -> Unit)?
) : DatePickerDialog(
        context,
		themeResId,
		listener?.let {
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
				it(LocalDate.of(year, month + 1, day))
            }
		},
		date.year,
		date.monthValue - 1,
		date.dayOfMonth
) {
	constructor(context: Context, date: LocalDate, listener: ((LocalDate) -> Unit)?) : this(context, 0, date, listener)
	// Reads the property once now; each picked date is written back to it.
	constructor(context: Context, property: KMutableProperty0<LocalDate>) : this(context, property.get(), { property.set(it) })

	fun maxIs18YearsAgo(): LocalDatePickerDialog = apply {
		datePicker.maxDate = LocalDate.now()
				.minusYears(18)
				.toMillis()
	}

	fun maxIsToday(): LocalDatePickerDialog = apply {
		datePicker.maxDate = System.currentTimeMillis()
	}

	fun updateDate(date: LocalDate) = updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
}
