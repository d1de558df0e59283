/*
 * Sample time slots for one day, held as immutable persistent lists split into morning and
 * afternoon, each with exactly one disabled entry among enabled ones.
 */
package com.elsavia.feature.frontservice.modelui.mocks

import com.elsavia.feature.frontservice.modelui.TimeSlotUi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/**
 * Hourly from 8:00 to 12:00, then a half-hour step to 12:30; only the first entry, 8:00, is
 * disabled.
 */
val mockAmTimeSlotsUi: ImmutableList<TimeSlotUi> = persistentListOf(
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(8, 0), enabled = false,),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(9, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(10, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(11, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(12, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(12, 30)),
)

/**
 * Hourly from 14:00 to 17:00; only the last entry, 17:00, is disabled.
 */
val mockPmTimeSlotsUi: ImmutableList<TimeSlotUi> = persistentListOf(
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(14, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(15, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(16, 0)),
    TimeSlotUi(date = LocalDate(2026, 1, 1), time = LocalTime(17, 0), enabled = false,),
)
