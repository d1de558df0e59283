/*
 * Two flags, both false by default: whether a sheet shows and whether its close animates.
 */
package com.elsavia.ui.account.login.form

data class ClearFormBottomSheetState(
    val show: Boolean = false,
    val animateClose: Boolean = false
)
