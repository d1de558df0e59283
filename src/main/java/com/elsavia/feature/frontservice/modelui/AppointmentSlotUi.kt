/*
 * One slot with start and end date-times, an id, a type and an enabled flag that defaults to true.
 */
package com.elsavia.feature.frontservice.modelui

import kotlinx.datetime.LocalDateTime

data class AppointmentSlotUi(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val enabled: Boolean = true,
    val id: String,
    val type: DeliveryLvbSlotType,
)
