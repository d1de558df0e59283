/*
 * Singleton closed state of a store, parcelable, labelled with the closed-status string resource.
 */
package com.elsavia.catalog.ui.store.info

import com.elsavia.catalog.R
import kotlinx.android.parcel.Parcelize

@Parcelize
object Closed : Status(R.string.store_status_closed)
