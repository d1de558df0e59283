/*
 * Provides one parcelable AuthTheme value for the authentication pages.
 */
package com.elsavia.catalog.ui.login

import kotlinx.android.parcel.Parcelize

@Parcelize
object InfinityTheme : AuthTheme()
