/*
 * Two fixed STANDARD sample slots on the same day, a morning one and an afternoon one, both left
 * enabled by the default.
 */
package com.elsavia.feature.frontservice.modelui.mocks

import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.modelui.DeliveryLvbSlotType
import kotlinx.datetime.LocalDateTime

val mockAmAppointmentSlotTimeUi = AppointmentSlotUi(
    startDateTime = LocalDateTime(2026, 1, 1, 8, 0),
    endDateTime = LocalDateTime(2026, 1, 1, 12, 0),
    id = "1",
    type = DeliveryLvbSlotType.STANDARD,
)

/**
 * Starts two hours after the morning slot ends, so the two slots never overlap.
 */
val mockPmAppointmentSlotTimeUi = AppointmentSlotUi(
    startDateTime = LocalDateTime(2026, 1, 1, 14, 0),
    endDateTime = LocalDateTime(2026, 1, 1, 18, 0),
    id = "2",
    type = DeliveryLvbSlotType.STANDARD,
)
