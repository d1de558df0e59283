/*
 * Extension functions resolving a date's opening periods, each delegating to the shared
 * getOpeningPeriods helper with regular hours and optional special hours.
 */
package com.elsavia.catalog.models.bff.sales

import com.elsavia.catalog.models.store.socle.OpeningPeriods
import com.elsavia.catalog.models.store.socle.getOpeningPeriods
import org.threeten.bp.LocalDate

fun PurchaseSite.getDriveOpeningPeriods(date: LocalDate): OpeningPeriods = getOpeningPeriods(driveOpeningHours, driveSpecialOpeningHours, date)

fun PurchaseSite.getOpeningPeriods(date: LocalDate): OpeningPeriods = getOpeningPeriods(openingHours, specialOpeningHours, date)

/**
 * Returns null when the pickup point has no opening hours; special hours are never supplied.
 */
fun PickupPoint.getOpeningPeriods(date: LocalDate): OpeningPeriods? {
    openingHours?.let {
        return getOpeningPeriods(it, null, date)
    }
    return null
}
