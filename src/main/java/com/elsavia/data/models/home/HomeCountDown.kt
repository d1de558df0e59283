/*
 * Holds a countdown that ends at a LocalDateTime with no time zone, plus an optional background,
 * logo, link, color and title.
 */
package com.elsavia.data.models.home

import org.threeten.bp.LocalDateTime

data class HomeCountDown(
    val background: HomeCountDownBackground?,
    val endDate: LocalDateTime,
    val logo: HomeCountDownLogo?,
    val redirectUrl: String?,
    val timeUnitColor: Int?,
    val title: String?)
