/*
 * Mutable holder for sponsored video step, resume time and visibility-tracking timing.
 */
package com.elsavia.ui.search

data class SponsoredContentUIState(
    var trackedVideoStep: Int = 0,
    var videoResumeTime: Long = 0L,
    var hasVisibilityBeenTracked: Boolean = false,
    var visibilityStartTime: Long = 0L
)
