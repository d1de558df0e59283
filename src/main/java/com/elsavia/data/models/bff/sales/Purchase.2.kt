package com.elsavia.data.models.bff.sales

import com.elsavia.data.models.store.socle.OpeningPeriods
import com.elsavia.data.models.store.socle.getOpeningPeriods

import org.threeten.bp.LocalDate

/**
 * Combines regular and special opening hours for the given date.
 */
fun PurchaseSite.getOpeningPeriods(date: LocalDate): OpeningPeriods = getOpeningPeriods(openingHours, specialOpeningHours, date)
fun PurchaseSite.getDriveOpeningPeriods(date: LocalDate): OpeningPeriods = getOpeningPeriods(driveOpeningHours, driveSpecialOpeningHours, date)
/**
 * Returns null when openingHours is absent, and passes no special hours.
 */
fun PickupPoint.getOpeningPeriods(date: LocalDate): OpeningPeriods? = openingHours?.let { getOpeningPeriods(it, null, date) }
