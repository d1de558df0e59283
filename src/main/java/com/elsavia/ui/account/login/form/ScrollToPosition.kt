/*
 * Carries a scroll request: whether to scroll and the target position.
 */
package com.elsavia.ui.account.login.form

data class ScrollToPosition(val shouldScroll: Boolean = false, val position: Int = 0)
