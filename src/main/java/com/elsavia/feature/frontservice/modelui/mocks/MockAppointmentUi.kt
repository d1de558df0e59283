/*
 * Builders for sample morning (8:00–12:00) and afternoon (14:00–18:00) appointments; the date
 * parameter moves either one to another day while its times stay fixed.
 */
package com.elsavia.feature.frontservice.modelui.mocks

import com.elsavia.feature.frontservice.modelui.AppointmentUi
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

fun mockAmAppointmentUi(
    date: LocalDate = LocalDate(2026, 1, 1),
) = AppointmentUi(
    date = date,
    startTime = LocalTime(8, 0),
    endTime = LocalTime(12, 0),
)

fun mockPmAppointmentUi(
    date: LocalDate = LocalDate(2026, 1, 1),
) = AppointmentUi(
    date = date,
    startTime = LocalTime(14, 0),
    endTime = LocalTime(18, 0),
)
