/*
 * Temporarily-closed status that keeps the reopening date and passes its string resource to
 * Status.
 */
package com.elsavia.catalog.ui.store.info

import com.elsavia.catalog.R
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
class TempClosed(val until: LocalDate) : Status(R.string.store_temp_closed)
