/*
 * An appointment given as one date with separate start and end times.
 */
package com.elsavia.feature.frontservice.modelui

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

data class AppointmentUi(
    val date: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime,
)
