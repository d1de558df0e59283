/*
 * Temporarily-closed status that holds the reopen date and uses the temporarily_closed string as
 * its label.
 */
package com.elsavia.core.models

import android.os.Parcelable
import com.elsavia.core.R
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
class TempClosed(val until: LocalDate) : Status(R.string.temporarily_closed), Parcelable
