/*
 * Singleton open state, and the only Status for which isOpen returns true.
 */
package com.elsavia.catalog.ui.store.info

import com.elsavia.catalog.R
import kotlinx.android.parcel.Parcelize

@Parcelize
object Open : Status(R.string.store_status_open)
