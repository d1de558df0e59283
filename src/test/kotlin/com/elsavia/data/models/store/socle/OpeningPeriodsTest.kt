package com.elsavia.data.models.store.socle

import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalTime

class OpeningPeriodsTest {
    @Test
    fun aStoreIsClosedNowOutsideTheDaysPeriods() {
        val now = LocalTime.now()
        // one period that starts an hour from now and ends an hour later
        val later = OpeningPeriods(listOf(OpeningPeriod(now.plusHours(1), now.plusHours(2))))
        assertFalse(later.isOpen())
        assertTrue(OpeningPeriods(listOf(OpeningPeriod(LocalTime.MIN, LocalTime.MAX))).isOpen())
    }
}
