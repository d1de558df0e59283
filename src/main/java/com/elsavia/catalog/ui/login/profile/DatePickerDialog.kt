package com.elsavia.catalog.ui.login.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.elsavia.catalog.ui.views.date.LocalDatePickerDialog
import com.elsavia.catalog.util.toMillis
import org.threeten.bp.LocalDate

/**
 * The birthday picker of the profile completion screen: the date picker titled [title], opened on
 * [date], with no day after [maxDate] (nor before [minDate] when given); [onDateSet] gets the day
 * picked.
 */
class DatePickerDialog(
    private val title: String = "",
    private val date: LocalDate = LocalDate.now(),
    private val maxDate: LocalDate? = null,
    private val minDate: LocalDate? = null,
    private val onDateSet: ((LocalDate) -> Unit)? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        LocalDatePickerDialog(requireContext(), date, onDateSet).apply {
            setTitle(title)
            maxDate?.let { datePicker.maxDate = it.toMillis() }
            minDate?.let { datePicker.minDate = it.toMillis() }
        }

    /** The picker needs no permission to show: it is shown as it is. */
    fun byPassPermissionIssue(): DatePickerDialog = this

    /**
     * A picker rebuilt by the fragment manager after the screen was recreated has lost its
     * callback: it closes instead of showing, so no picked day is dropped silently.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDateSet == null) dismissAllowingStateLoss()
    }
}
